/*
 * Holds the shared data of the batch review flow in one process-wide instance: the batch number,
 * the scanned order response, the order detail, the label detail, the per-step review results and
 * a current step index. Screens read and write it through plain getters and setters, with no
 * synchronization or copying, so each value stays until it is overwritten.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview.data;

import com.sylavik.k3.wms.model.BatchCheckGetOrderDetailResponse;
import com.sylavik.k3.wms.model.BatchCheckScanOrderResponse;
import com.sylavik.k3.wms.model.BatchReviewDoMailDto;
import com.sylavik.k3.wms.model.BatchReviewWatchLabelResponse;

import java.util.List;

/**
 * 批量二复核-单例共享数据
 */
public class BatchReviewState {
    /**
     *  出库单批次
     */
    private String batchNo;
    /**
     * 任务单 扫描出库单响应
     */
    private BatchCheckScanOrderResponse scanOrder;
    /**
     * 出库单详情
     */
    private BatchCheckGetOrderDetailResponse orderDetail;
    /**
     * 标签详情
     */
    private BatchReviewWatchLabelResponse watchLabel;

    /**
     * 每一步工单复核结果列表
     */
    private List<BatchReviewDoMailDto> doMails;

    /**
     * The Holder class is loaded on the first call, which creates the single instance; every later
     * call returns that same object.
     */
    public static BatchReviewState getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static BatchReviewState instance = new BatchReviewState();
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain the state.
     */
    private BatchReviewState() {
    }

    public BatchCheckGetOrderDetailResponse getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(BatchCheckGetOrderDetailResponse orderDetail) {
        this.orderDetail = orderDetail;
    }

    public BatchReviewWatchLabelResponse getWatchLabel() {
        return watchLabel;
    }

    public void setWatchLabel(BatchReviewWatchLabelResponse watchLabel) {
        this.watchLabel = watchLabel;
    }

    public BatchCheckScanOrderResponse getScanOrder() {
        return scanOrder;
    }

    public void setScanOrder(BatchCheckScanOrderResponse scanOrder) {
        this.scanOrder = scanOrder;
    }

    public List<BatchReviewDoMailDto> getDoMails() {
        return doMails;
    }

    public void setDoMails(List<BatchReviewDoMailDto> doMails) {
        this.doMails = doMails;
    }

    /**
     * Starts at 0. This class never resets it or any other field, so values carry over between
     * uses of the flow.
     */
    private int index=0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }
}
