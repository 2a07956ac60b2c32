/*
 * Request sent when a label is scanned in wave review. It carries the customer, material and batch
 * property ids, the sub-review mergetag, the review task id and the list of scanned labels. Its
 * custId, materialId and wmBatchPropertyId match the three fields of BatchPropertyInfoInParamDto,
 * so the same values identify the item in both requests. Every field is private and stays null
 * until set.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 扫描标签request
 * 波次复核   获取单据
 */
public class BatchReviewScanLabelRequest {

    /**
     * custId
     */
    private String custId;

    /**
     * materialId
     */
    private String materialId;

    /**
     * 子复核对象
     */
    private String mergetag;

    /**
     * 波次复核 taskId
     */
    private String reviewTaskId;

    /**
     * wmBatchProperty
     */
    private String wmBatchPropertyId;

    /**
     * tagList
     */
    private List<BatchCheckLabelDto> tagList;

    public String getReviewTaskId() {
        return reviewTaskId;
    }

    public void setReviewTaskId(String reviewTaskId) {
        this.reviewTaskId = reviewTaskId;
    }

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }

    /**
     * Holds BatchCheckLabelDto entries; it is null when no label list was set.
     */
    public List<BatchCheckLabelDto> getTagList() {
        return tagList;
    }

    public void setTagList(List<BatchCheckLabelDto> tagList) {
        this.tagList = tagList;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(String wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }
}
