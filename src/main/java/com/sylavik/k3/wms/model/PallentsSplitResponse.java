/*
 * Result of a pallet split: a task id plus two Long ids for the down and up operations.
 */
package com.sylavik.k3.wms.model;

/**
 * 拆托返回结果
 */
public class PallentsSplitResponse {

    private String taskId;
    /**
     * Both ids are boxed Long, so each reads as null when the response leaves it out. Unboxing a
     * null throws a NullPointerException.
     */
    private Long downTOId;
    private Long upTOId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Long getDownTOId() {
        return downTOId;
    }

    public void setDownTOId(Long downTOId) {
        this.downTOId = downTOId;
    }

    public Long getUpTOId() {
        return upTOId;
    }

    public void setUpTOId(Long upTOId) {
        this.upTOId = upTOId;
    }
}
