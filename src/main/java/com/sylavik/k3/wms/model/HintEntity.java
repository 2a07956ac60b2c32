/*
 * Holds a waybill ID with an operation type and a description. The only constructor takes all
 * three values, so there is no no-arg form. WaybillID is a primitive long and can never be null,
 * while either string may be.
 */
package com.sylavik.k3.wms.model;

public class HintEntity {

    public HintEntity(long waybillID, String operType,String description){
        this.WaybillID=waybillID;
        this.OperType=operType;
        this.Description=description;
    }
    private long WaybillID;

    private String OperType;

    private String Description;

    public long getWaybillID() {
        return WaybillID;
    }

    public void setWaybillID(long waybillID) {
        this.WaybillID = waybillID;
    }

    public String getOperType() {
        return OperType;
    }

    public void setOperType(String operType) {
        this.OperType = operType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }
}
