/*
 * Serializable summary of one pick task: task id, shipping wave, picking-area text and creation
 * time. All four are held as strings exactly as set, with no parsing or validation.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking.dto;

import java.io.Serializable;

public class QueryPickTasksDto implements Serializable {

    /**
     * 任务号
     */
    String taskId;
    /**
     * 发运波次
     */
    String distributeLevel;
    /**
     * 拣货分区
     */
    String pickAreaStr;
    /**
     * 创建时间
     */
    String createTime;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getDistributeLevel() {
        return distributeLevel;
    }

    public void setDistributeLevel(String distributeLevel) {
        this.distributeLevel = distributeLevel;
    }

    public String getPickAreaStr() {
        return pickAreaStr;
    }

    public void setPickAreaStr(String pickAreaStr) {
        this.pickAreaStr = pickAreaStr;
    }

    /**
     * Returns the raw String that was set. No date parsing happens here, so any comparison of
     * creation times must parse it first.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
