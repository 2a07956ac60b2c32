/*
 * Five tag code strings, each paired with a description string, held as Serializable fields whose
 * accessors store and return values unchanged.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;

/**
 * 物料标签
 **/
public class IoItemTagDto implements Serializable {
    /**
     * The first slot has no 01 suffix, so tagCode pairs with tagCodeDesc. Slots two to five pair
     * by suffix, for example tagCode03 with tagCode03Desc.
     */
    private String tagCode; // 标签一代码

    private String tagCode02; // 标签2代码

    private String tagCode03; // 标签3代码

    private String tagCode04; // 标签4代码

    private String tagCode05; // 标签5代码

    /**
     * Codes and descriptions are separate fields, so setting a code never updates its description,
     * and callers must keep both in step.
     */
    private String tagCodeDesc; // 标签一内容

    private String tagCode02Desc; // 标签2内容

    private String tagCode03Desc; // 标签3内容

    private String tagCode04Desc; // 标签4内容

    private String tagCode05Desc; // 标签5内容


    /**
     * The slots are separate named fields rather than an indexed list, so code that walks slots
     * one to five has to call each accessor by name. Adding a sixth slot needs a new code field, a
     * new description field and both accessor pairs.
     */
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

    public String getTagCodeDesc() {
        return tagCodeDesc;
    }

    public void setTagCodeDesc(String tagCodeDesc) {
        this.tagCodeDesc = tagCodeDesc;
    }

    public String getTagCode02Desc() {
        return tagCode02Desc;
    }

    public void setTagCode02Desc(String tagCode02Desc) {
        this.tagCode02Desc = tagCode02Desc;
    }

    public String getTagCode03Desc() {
        return tagCode03Desc;
    }

    public void setTagCode03Desc(String tagCode03Desc) {
        this.tagCode03Desc = tagCode03Desc;
    }

    public String getTagCode04Desc() {
        return tagCode04Desc;
    }

    public void setTagCode04Desc(String tagCode04Desc) {
        this.tagCode04Desc = tagCode04Desc;
    }

    public String getTagCode05Desc() {
        return tagCode05Desc;
    }

    public void setTagCode05Desc(String tagCode05Desc) {
        this.tagCode05Desc = tagCode05Desc;
    }
}
