/*
 * Request carrying a scanned value together with the tag name, regex id and regex pattern text
 * that belong to it. The pattern is held only as a String and is neither compiled nor applied
 * here, so this class does no validation of scanVal against regexCheck.
 */
package com.sylavik.k3.wms.model;

/**
 * 扫描不存储标签request
 * 波次复核
 */
public class BatchCheckNoStoreLabelRequest {

    /**
     * 扫描的值
     */
    private String scanVal;

    /**
     * 正则
     */
    private String regexCheck;

    /**
     * 标签名称
     */
    private String tagName;

    /**
     * 正则id
     */
    private String regexId;

    public String getScanVal() {
        return scanVal;
    }

    public void setScanVal(String scanVal) {
        this.scanVal = scanVal;
    }

    public String getRegexCheck() {
        return regexCheck;
    }

    public void setRegexCheck(String regexCheck) {
        this.regexCheck = regexCheck;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getRegexId() {
        return regexId;
    }

    public void setRegexId(String regexId) {
        this.regexId = regexId;
    }
}
