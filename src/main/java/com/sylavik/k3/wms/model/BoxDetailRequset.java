/*
 * Request holder for three string ids: houseId, boxId and inputType. The only constructor open to
 * other classes takes all three.
 */
package com.sylavik.k3.wms.model;

public class BoxDetailRequset {
    private String houseId;
    private String boxId;
    private String inputType;

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    /**
     * Being private, this empty constructor cannot be called by other classes, so they must supply
     * all three values through the public constructor. Reflection can still reach it.
     */
    private BoxDetailRequset() {
    }

    public BoxDetailRequset(String houseId, String boxId, String inputType) {
        this.houseId = houseId;
        this.boxId = boxId;
        this.inputType = inputType;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }


}
