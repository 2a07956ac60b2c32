/*
 * Bundles a put-away tag with the switches that choose which checks run on it: the
 * designated-label check, the uniqueness check, and the dimension to check along.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 上架标签校验参数
 */
public class CheckPutawayTagInParaDto implements Serializable {

    private String tag;
    /**
     * These flags are boxed, so each may be null as well as true or false, and a reader must
     * handle all three.
     */
    private Boolean labelDesignatedflag; // 是否校验标签制定
    private Boolean rkTagUniqueCheck; //是否校验标签唯一性
    private String rkCheckDimension; //校验维度

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Boolean getLabelDesignatedflag() {
        return labelDesignatedflag;
    }

    public void setLabelDesignatedflag(Boolean labelDesignatedflag) {
        this.labelDesignatedflag = labelDesignatedflag;
    }

    public Boolean getRkTagUniqueCheck() {
        return rkTagUniqueCheck;
    }

    public void setRkTagUniqueCheck(Boolean rkTagUniqueCheck) {
        this.rkTagUniqueCheck = rkTagUniqueCheck;
    }

    public String getRkCheckDimension() {
        return rkCheckDimension;
    }

    public void setRkCheckDimension(String rkCheckDimension) {
        this.rkCheckDimension = rkCheckDimension;
    }
}
