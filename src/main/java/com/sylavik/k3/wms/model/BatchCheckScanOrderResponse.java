/*
 * Result of scanning an order number in wave review. It tells the caller whether only the mergetag
 * needs review, and supplies the sub-review mergetag, the mail DTO list, the exception container
 * ids and the pick order id. The flag is a primitive boolean that defaults to false, while every
 * list and String stays null until set, so callers should check for null before iterating.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 扫描编号单据，跳转到商品详情界面
 * <p>
 * 波次复核
 */
public class BatchCheckScanOrderResponse {

    /**
     * 是否存在复合条码是否需要复核
     */
    private boolean onlyMergetagFlag;

    /**
     * 子复核对象
     */
    private String mergetag;

    /**
     * List of BatchReviewDoMailDto entries; it is null rather than empty when not set.
     */
    private List<BatchReviewDoMailDto> batchReviewDoMailDtoList;

    /**
     * DO虚拟容器ID列表
     */
    private List<String> exceptionContainerIds;
    private String pickOrderId;

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public boolean isOnlyMergetagFlag() {
        return onlyMergetagFlag;
    }

    public void setOnlyMergetagFlag(boolean onlyMergetagFlag) {
        this.onlyMergetagFlag = onlyMergetagFlag;
    }

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }

    public List<BatchReviewDoMailDto> getBatchReviewDoMailDtoList() {
        return batchReviewDoMailDtoList;
    }

    public void setBatchReviewDoMailDtoList(List<BatchReviewDoMailDto> batchReviewDoMailDtoList) {
        this.batchReviewDoMailDtoList = batchReviewDoMailDtoList;
    }

    public List<String> getExceptionContainerIds() {
        return exceptionContainerIds;
    }

    public void setExceptionContainerIds(List<String> exceptionContainerIds) {
        this.exceptionContainerIds = exceptionContainerIds;
    }
}
