/*
 * Request that finishes picking for one task position, named by taskId, taskItem and taskplaceId,
 * and carries the picked items as a list of PickItemDto plus a needDoCheck switch.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class PickAllotMaterialFinishSubmitRequest {
    private String taskId;
    private Integer taskItem;
    private Long taskplaceId;
    /**
     * List stored and returned as given; null and empty are both accepted.
     */
    private List<PickItemDto> taskItemInfo;
    /**
     * Boxed, so null is possible besides true and false.
     */
    private Boolean needDoCheck;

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

    public Long getTaskplaceId() {
        return taskplaceId;
    }

    public void setTaskplaceId(Long taskplaceId) {
        this.taskplaceId = taskplaceId;
    }

    public List<PickItemDto> getTaskItemInfo() {
        return taskItemInfo;
    }

    public void setTaskItemInfo(List<PickItemDto> taskItemInfo) {
        this.taskItemInfo = taskItemInfo;
    }

    public Boolean getNeedDoCheck() {
        return needDoCheck;
    }

    public void setNeedDoCheck(Boolean needDoCheck) {
        this.needDoCheck = needDoCheck;
    }
}
