/*
 * Configuration for one review tag: its display name, regex text, regex id and a tagManage value
 * held as a String rather than a boolean. tagName, regexCheck and regexId line up with the fields
 * of BatchCheckNoStoreLabelRequest, so a configured tag can fill that request field for field.
 */
package com.sylavik.k3.wms.model;

public class BatchReviewTagConfigDto {
    /**
     * 标签名称
     */
    private String tagName;

    /**
     * 正则表达式
     */
    private String regexCheck;

    /**
     * 标识id
     */
    private String regexId;

    /**
     * 是否需要管理，针对省/市/区
     */
    private String tagManage;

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

    public String getRegexCheck() {
        return regexCheck;
    }

    public void setRegexCheck(String regexCheck) {
        this.regexCheck = regexCheck;
    }

    public String getTagManage() {
        return tagManage;
    }

    public void setTagManage(String tagManage) {
        this.tagManage = tagManage;
    }
}
