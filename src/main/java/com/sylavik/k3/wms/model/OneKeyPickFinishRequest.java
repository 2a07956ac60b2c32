/*
 * Request body for one-key pick finish, holding only the pick task number, which stays null until
 * set.
 */
package com.sylavik.k3.wms.model;

/**
 * 一键拣货完成
 */
public class OneKeyPickFinishRequest {

    /** 拣货任务号 */
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
