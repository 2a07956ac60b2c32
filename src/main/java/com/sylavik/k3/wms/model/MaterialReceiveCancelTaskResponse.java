/*
 * Returns one receTaskId, a boxed Long that is null when unset, in the same shape as the cancel
 * request.
 */
package com.sylavik.k3.wms.model;

public class MaterialReceiveCancelTaskResponse {
    private Long receTaskId;

    public Long getReceTaskId() {
        return receTaskId;
    }

    public void setReceTaskId(Long receTaskId) {
        this.receTaskId = receTaskId;
    }
}
