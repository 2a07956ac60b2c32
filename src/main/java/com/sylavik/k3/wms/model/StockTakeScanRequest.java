/*
 * Mutable holder of the strings placeId, bom, iotaskid, boxNo and sn plus an int type, each with a
 * plain getter and setter and no validation.
 */
package com.sylavik.k3.wms.model;

public class StockTakeScanRequest {

    private String placeId;
    private String bom;
    private String iotaskid;
    private String boxNo;
    private String sn;
    /**
     * Primitive int, so an unset type reads 0, while the unset string fields read null.
     */
    private int type;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getBom() {
        return bom;
    }

    public void setBom(String bom) {
        this.bom = bom;
    }

    public String getIotaskid() {
        return iotaskid;
    }

    public void setIotaskid(String iotaskid) {
        this.iotaskid = iotaskid;
    }

    public String getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(String boxNo) {
        this.boxNo = boxNo;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
