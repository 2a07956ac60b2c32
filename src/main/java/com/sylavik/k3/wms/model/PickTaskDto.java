/*
 * Shows one line of a pick task: its line number, container, location, operator and status, where
 * status holds the code and statusText the words to display. No field is checked, and any of them
 * can be null.
 */
package com.sylavik.k3.wms.model;

/**
 * 拣货任务
 */
public class PickTaskDto {

    /** 任务行 */
    private Integer taskItem;
    /** 容器号 */
    private String containerId;
    /** 库位 */
    private String placeId;
    /** 操作人 */
    private String operator;
    /** 状态 */
    private String status;
    /** 状态文字 */
    private String statusText;

    /**
     * Integer wrapper, so the line number may be null and must be checked before it is unboxed to
     * an int.
     */
    public Integer getTaskItem() {
        return taskItem;
    }

    public void setTaskItem(Integer taskItem) {
        this.taskItem = taskItem;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }
}
