/*
 * Request parameters holding an outbound order number and a pick order number; both are optional
 * strings filled through setters.
 */
package com.sylavik.k3.wms.model;

public class GetPickOrderDosInParamDto {
    private String doId;    //出库单号
    private String pickOrderId;//拣货单号

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }
}
