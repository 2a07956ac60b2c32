/*
 * Holds what a label scan returns: a batch property id and up to five tag code values, tagCode
 * followed by tagCode02 to tagCode05.
 */
package com.sylavik.k3.wms.ui.warehousing.move.dto;

public class MoveScanLabelResponse {

    private Long wmBatchPropertyId;
    private String tagCode;
    /**
     * The numbered fields follow the same pattern as tagCode and do not depend on one another. Any
     * of them stays null if it is never set.
     */
    private String tagCode02;
    private String tagCode03;
    private String tagCode04;
    private String tagCode05;

    public Long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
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
