/*
 * Groups an outbound notice number and a pick order number with their pick detail lines and
 * container identifiers.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class TempPalletsModel {
    /**
     * 出库通知单号
     */
    private String doId;

    /**
     * 拣货单
     */
    private String pickOrderId;

    /**
     * 拣货明细
     */
    private List<WmDoItemDetail> detailList;

    /**
     * 容器
     */
    private List<String> containterData;

    /**
     * Leaves all four fields null.
     */
    public TempPalletsModel(){}

    /**
     * Sets only the two identifiers; detailList and containterData stay null until their setters
     * run, so reading them straight after construction gives null, not an empty list.
     */
    public TempPalletsModel(String doId, String pickOrderId) {
        this.doId = doId;
        this.pickOrderId = pickOrderId;
    }

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public List<WmDoItemDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<WmDoItemDetail> detailList) {
        this.detailList = detailList;
    }

    public List<String> getContainterData() {
        return containterData;
    }

    public void setContainterData(List<String> containterData) {
        this.containterData = containterData;
    }
}
