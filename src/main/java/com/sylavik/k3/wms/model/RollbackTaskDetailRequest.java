/*
 * Asks for the details of one rollback task, narrowed to a storeroom and an area. It implements
 * Serializable, and every field is a String that can be null, with no check that the three are set
 * together.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

/**
 * 回退任务明细查询：任务、库房、库区
 */
public class RollbackTaskDetailRequest implements Serializable {

    /** 回退任务号 */
    private String taskId;
    /** 库房 */
    private String roomId;
    /** 库区 */
    private String areaId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
