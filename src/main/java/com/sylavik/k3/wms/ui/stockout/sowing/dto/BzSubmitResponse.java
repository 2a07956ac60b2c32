package com.sylavik.k3.wms.ui.stockout.sowing.dto;

import com.sylavik.k3.wms.model.PickItemDto;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable reply to a submit: a container id, a place id, a task item number, the list of pick
 * items, and a task place id. Fields are stored as set. The item number and the list are separate
 * values, and nothing here keeps one consistent with the other.
 */
public class BzSubmitResponse implements Serializable {
    String containerId;
    String placeId;
    Integer taskItem;
    List<PickItemDto> taskItemInfo;

    /**
     * Boxed Long, so this returns null when the reply did not set it.
     */
    public Long getTaskplaceId() {
        return taskplaceId;
    }

    public void setTaskplaceId(Long taskplaceId) {
        this.taskplaceId = taskplaceId;
    }

    /**
     * Declared after its accessors; the position of the field has no effect on how the accessors
     * reach it.
     */
    Long taskplaceId;

    public Integer getTaskItem() {
        return taskItem;
    }

    public void setTaskItem(Integer taskItem) {
        this.taskItem = taskItem;
    }


    public List<PickItemDto> getTaskItemInfo() {
        return taskItemInfo;
    }

    public void setTaskItemInfo(List<PickItemDto> taskItemInfo) {
        this.taskItemInfo = taskItemInfo;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
