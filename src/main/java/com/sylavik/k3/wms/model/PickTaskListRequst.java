/*
 * Request for the lines of one pick task, built either empty or with the task number passed to the
 * constructor.
 */
package com.sylavik.k3.wms.model;

/**
 * 拣货任务查询
 */
public class PickTaskListRequst {

    /** 拣货任务号 */
    private String taskId;

    public PickTaskListRequst() {
    }

    public PickTaskListRequst(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
