/*
 * Response to the order-detail fetch, returning the sub-review mergetag, the mail number, the
 * review task id and the list of DO items. All fields are private with plain accessors and stay
 * null until set.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 获取调拨出库单详情response
 * 波次复核   获取单据
 */
public class BatchCheckGetOrderDetailResponse {

    /**
     * 子复核对象
     */
    private String mergetag;

    /**
     * mail单号
     */
    private String mailNo;

    /**
     * 波次复核 taskId
     */
    private String reviewTaskId;

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getReviewTaskId() {
        return reviewTaskId;
    }

    public void setReviewTaskId(String reviewTaskId) {
        this.reviewTaskId = reviewTaskId;
    }

    /**
     * Declared after the accessors but part of the same response; null when no list was set.
     */
    private List<DoItem> doItems;

    public List<DoItem> getDoItems() {
        return doItems;
    }

    public void setDoItems(List<DoItem> doItems) {
        this.doItems = doItems;
    }
}
