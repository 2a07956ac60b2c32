/*
 * Holds one scanned label as a name, description and barcode, created either empty or with all
 * three at once. No field is checked.
 */
package com.sylavik.k3.wms.model;

/**
 * 扫描的标签
 */
public class ScannedTagItem {

    /** 标签名称 */
    private String tagName;
    /** 标签描述 */
    private String tagDesc;
    /** 标签条码 */
    private String tagCode;

    public ScannedTagItem() {
    }

    /**
     * Arguments come in name, description, code order and are all Strings, so arguments passed in
     * the wrong order still compile without error.
     */
    public ScannedTagItem(String tagName, String tagDesc, String tagCode) {
        this.tagName = tagName;
        this.tagDesc = tagDesc;
        this.tagCode = tagCode;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagDesc() {
        return tagDesc;
    }

    public void setTagDesc(String tagDesc) {
        this.tagDesc = tagDesc;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }
}
