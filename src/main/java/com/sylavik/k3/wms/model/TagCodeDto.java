/*
 * Carries up to five independent tag code strings for a scan extension action, with no validation
 * or link between them. Any code not set stays null.
 */
package com.sylavik.k3.wms.model;

/**
 * WMS_商品扫描扩展动作 请求对象
 */
public class TagCodeDto {
    /**
     * 运输组批码
     */
    private String tagCode;
    /**
     * 运输组码(1-4包)
     */
    private String tagCode02;
    /**
     * 运输组码（5-8包）
     */
    private String tagCode03;

    private String tagCode04;
    private String tagCode05;

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getTagCode02() {
        return tagCode02;
    }

    public void setTagCode02(String tagCode02) {
        this.tagCode02 = tagCode02;
    }

    public String getTagCode03() {
        return tagCode03;
    }

    public void setTagCode03(String tagCode03) {
        this.tagCode03 = tagCode03;
    }

    public String getTagCode04() {
        return tagCode04;
    }

    public void setTagCode04(String tagCode04) {
        this.tagCode04 = tagCode04;
    }

    public String getTagCode05() {
        return tagCode05;
    }

    public void setTagCode05(String tagCode05) {
        this.tagCode05 = tagCode05;
    }
}
