/*
 * Response to a label scan, returning the review task id, a flag and the DO item lines; the String
 * and the list stay null until set.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 扫描标签response
 * 波次复核   获取单据
 */
public class BatchReviewScanLabelResponse {

    /**
     * 波次复核 taskId
     */
    private String reviewTaskId;

    /**
     * Primitive boolean with no description; it reads false when the response does not set it.
     */
    private boolean allTagMaterFlag;

    /**
     * DO行信息
     */
    private List<DoItem> doItems;

    public String getReviewTaskId() {
        return reviewTaskId;
    }

    public void setReviewTaskId(String reviewTaskId) {
        this.reviewTaskId = reviewTaskId;
    }

    public boolean isAllTagMaterFlag() {
        return allTagMaterFlag;
    }

    public void setAllTagMaterFlag(boolean allTagMaterFlag) {
        this.allTagMaterFlag = allTagMaterFlag;
    }

    public List<DoItem> getDoItems() {
        return doItems;
    }

    public void setDoItems(List<DoItem> doItems) {
        this.doItems = doItems;
    }
}
