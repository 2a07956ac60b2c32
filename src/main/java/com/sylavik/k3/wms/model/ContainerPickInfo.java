/*
 * Carries a task id and an Integer task item, set together by the constructor and changeable later
 * through setters; taskItem may be null.
 */
package com.sylavik.k3.wms.model;

public class ContainerPickInfo {
    private String taskId;
    private Integer taskItem;

    public ContainerPickInfo(String taskId, Integer taskItem) {
        this.taskId = taskId;
        this.taskItem = taskItem;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Integer getTaskItem() {
        return taskItem;
    }

    public void setTaskItem(Integer taskItem) {
        this.taskItem = taskItem;
    }

}
