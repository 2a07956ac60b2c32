/*
 * Serializable result object holding a batch code, a batch-property id and up to five tag codes,
 * each in its own field with a plain getter and setter.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

public class GetStoreTagOutParamDto implements Serializable {
    /**
     * All fields are Strings that default to null; the class does no parsing or validation.
     */
    private String batchCode;//批号
    private String wmBatchPropertyId;//批次物料ID
    /**
     * The tag codes sit in five separate fields rather than a list, so each value is addressed by
     * its slot: tagCode is the first and tagCode02 to tagCode05 follow. Slots that are never set
     * stay null.
     */
    private String tagCode;//标签码1
    private String tagCode02;//标签码2
    private String tagCode03;//标签码3
    private String tagCode04;//标签码4
    private String tagCode05;//标签码5

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(String wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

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
