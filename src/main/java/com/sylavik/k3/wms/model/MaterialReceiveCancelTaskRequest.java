/*
 * Carries one receTaskId as a boxed Long that stays null unless set.
 */
package com.sylavik.k3.wms.model;

public class MaterialReceiveCancelTaskRequest {
    private Long receTaskId;

    public Long getReceTaskId() {
        return receTaskId;
    }

    public void setReceTaskId(Long receTaskId) {
        this.receTaskId = receTaskId;
    }
}
