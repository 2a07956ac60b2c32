/*
 * Serializable request carrying a pick work type, a task id, the picking areas as a single string,
 * and whether the task needs quality checking. Every field starts null and is stored exactly as
 * passed, with no parsing of the area string.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking.dto;

import java.io.Serializable;

public class GetPickTaskNumRequest implements Serializable {
    /**
     * 作业类型
     */
    String pickType;
    /**
     * 任务id
     */
    String taskId;
    /**
     * 拣货分区
     */
    String areaIds;

    /**
     * 当前任务是有是否需要质检
     */
    private Boolean needDoCheck;

    public String getPickType() {
        return pickType;
    }

    public void setPickType(String pickType) {
        this.pickType = pickType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(String areaIds) {
        this.areaIds = areaIds;
    }

    /**
     * Boxed Boolean, so this returns null when the flag was never set; unboxing that null into a
     * primitive boolean throws NullPointerException.
     */
    public Boolean getNeedDoCheck() {
        return needDoCheck;
    }

    public void setNeedDoCheck(Boolean needDoCheck) {
        this.needDoCheck = needDoCheck;
    }
}
