/*
 * Mutable holder for six request values, five text fields and one Long, each with a plain getter
 * and setter that store and return the value unchanged with no validation.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class AfterAllFinishRequest {

    private String packcode;
    private String mergetag;
    /**
     * A Long wrapper rather than a primitive, so it stays null when the value is absent; unboxing
     * an unset value throws NullPointerException.
     */
    private Long reviewTaskId;
    private String boxId;
    private String trafficNum;
    private String takensign;

    public String getPackcode() {
        return packcode;
    }

    public void setPackcode(String packcode) {
        this.packcode = packcode;
    }

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }

    public Long getReviewTaskId() {
        return reviewTaskId;
    }

    public void setReviewTaskId(Long reviewTaskId) {
        this.reviewTaskId = reviewTaskId;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getTrafficNum() {
        return trafficNum;
    }

    public void setTrafficNum(String trafficNum) {
        this.trafficNum = trafficNum;
    }

	public String getTakensign() {
		return takensign;
	}

	public void setTakensign(String takensign) {
		this.takensign = takensign;
	}
}
