/*
 * Pairs a label name with its value as two Strings, set and read through plain accessors with no
 * checks.
 */
package com.sylavik.k3.wms.model;

/**
 * 复核扫描的标签
 */
public class BatchCheckLabelDto {

    /** 标签名称 */
    private String tagName;
    /** 标签值 */
    private String tagVal;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagVal() {
        return tagVal;
    }

    public void setTagVal(String tagVal) {
        this.tagVal = tagVal;
    }
}
