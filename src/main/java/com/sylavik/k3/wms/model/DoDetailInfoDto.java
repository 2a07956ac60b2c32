/*
 * Serializable bundle for one outbound order. It holds the order number, its detail lines, a map
 * of container data keyed by string, and the pick order number. The map is typed as HashMap rather
 * than Map, so the setter only accepts that concrete class.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class DoDetailInfoDto implements Serializable {

    private String doId;
    private List<WmDoItemDetail> detailList;
    /**
     * The field and its accessors share the spelling containter, which forms the bean property
     * name; renaming one without the others splits that property in two.
     */
    private HashMap<String, ContainerMaterialInfo> containterData;
    private String pickOrderId;  //拣货单号


    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public List<WmDoItemDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<WmDoItemDetail> detailList) {
        this.detailList = detailList;
    }

    public HashMap<String, ContainerMaterialInfo> getContainterData() {
        return containterData;
    }

    public void setContainterData(HashMap<String, ContainerMaterialInfo> containterData) {
        this.containterData = containterData;
    }

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }


}
