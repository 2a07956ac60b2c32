/*
 * Request that confirms review is finished, identifying it by review task id, sub-review mergetag
 * and mail number; all three are private Strings that stay null until set.
 */
package com.sylavik.k3.wms.model;

/**
 * 确认复核完成request
 * 波次复核   获取单据
 */
public class BatchReviewConfirmFinishRequest {

    /**
     * 波次复核 taskId
     */
    private String reviewTaskId;

    /**
     * 子复核对象
     */
    private String mergetag;

    /**
     * mail单号
     */
    private String mailNo;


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

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }
}
