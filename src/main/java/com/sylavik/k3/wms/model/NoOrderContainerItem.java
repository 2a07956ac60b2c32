/*
 * Groups the NoOrderItem entries and the scanned box infos of one container, with its place id,
 * and totals the item quantity on demand.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielBoxResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 无单收货容器维度差异单物料列表
 */

public class NoOrderContainerItem implements Serializable {

    private String containerId;
    private String placeId;
    private List<NoOrderItem> list;
    private List<ScanMaterielBoxResponse> boxInfos;

    /**
     * Sets containerId and list only; placeId and boxInfos stay null until their setters run.
     */
    public NoOrderContainerItem(String containerId, List<NoOrderItem> list) {
        this.containerId = containerId;
        this.list = list;
    }

    /**
     * Sums getQty over list, starting from zero and recomputing on every call. Items with qty 2
     * and 3.5 give 5.5; an empty list gives 0; a null list or a null qty throws
     * NullPointerException.
     */
    public BigDecimal getItmeCount() {
        BigDecimal count = BigDecimal.valueOf(0);
        for (NoOrderItem info : list) {
            count = count.add(info.getQty());
        }
        return count;
    }

    public List<ScanMaterielBoxResponse> getBoxInfos() {
        return boxInfos;
    }

    public void setBoxInfos(List<ScanMaterielBoxResponse> boxInfos) {
        this.boxInfos = boxInfos;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public List<NoOrderItem> getList() {
        return list;
    }

    public void setList(List<NoOrderItem> list) {
        this.list = list;
    }
}
