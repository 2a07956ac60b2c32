/*
 * Response holding one flag, allFinished, which defaults to false when no value is set.
 */
package com.sylavik.k3.wms.model;

/**
 * 确认复核完成response
 * 波次复核
 */
public class BatchReviewConfirmFinishResponse {

    /**
     * 是否全部完成
     */
    private boolean allFinished;

    public boolean isAllFinished() {
        return allFinished;
    }

    public void setAllFinished(boolean allFinished) {
        this.allFinished = allFinished;
    }

}
