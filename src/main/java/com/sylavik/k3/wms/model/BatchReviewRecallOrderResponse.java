package com.sylavik.k3.wms.model;

/**
 * 撤回单据response
 * 波次复核
 */
public class BatchReviewRecallOrderResponse {
}
