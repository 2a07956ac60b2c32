/*
 * Holds two string ids, taskItemId and toItemId. With no constructor declared, both start null
 * until their setters are called.
 */
package com.sylavik.k3.wms.model;

/**
 * @Program: com.sylavik.k3.wms.model
 * @Description: 详细信息
 */
public class ConfirmbackTaskItem {
    private String taskItemId;

    private String toItemId;

    public String getTaskItemId() {
        return taskItemId;
    }

    public void setTaskItemId(String taskItemId) {
        this.taskItemId = taskItemId;
    }

    public String getToItemId() {
        return toItemId;
    }

    public void setToItemId(String toItemId) {
        this.toItemId = toItemId;
    }
}
