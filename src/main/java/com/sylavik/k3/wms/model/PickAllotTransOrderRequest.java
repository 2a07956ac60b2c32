/*
 * Holds one package-private taskId, settable directly within the model package or via setTaskId.
 */
package com.sylavik.k3.wms.model;

public class PickAllotTransOrderRequest {
    String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
