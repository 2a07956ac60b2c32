/*
 * Serializable summary of one rollback task: its task number plus the owner's code and name
 * carried with it. All three are Strings and start null.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

/**
 * 回退任务
 */
public class WmPoRollback implements Serializable {

    /** 回退任务号 */
    private String taskId;
    /** 货主编码 */
    private String custId;
    /** 货主名称 */
    private String custName;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }
}
