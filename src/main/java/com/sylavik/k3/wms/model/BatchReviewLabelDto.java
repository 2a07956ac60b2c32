/*
 * Label name and barcode pair held as two Strings; unlike the check label holder, its second field
 * is tagCode, not tagVal.
 */
package com.sylavik.k3.wms.model;

/**
 * 复核标签：名称与条码
 */
public class BatchReviewLabelDto {

    /** 标签名称 */
    private String tagName;
    /** 标签条码 */
    private String tagCode;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }
}
