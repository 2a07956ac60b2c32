/*
 * Request naming one container and a list of order numbers to recall together.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 撤回出库单
 */
public class BatchReviewRecallOrderRequest {

    /** 容器号 */
    private String containerId;
    /** 出库单号 */
    private List<String> doIds;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public List<String> getDoIds() {
        return doIds;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through this request.
     */
    public void setDoIds(List<String> doIds) {
        this.doIds = doIds;
    }
}
