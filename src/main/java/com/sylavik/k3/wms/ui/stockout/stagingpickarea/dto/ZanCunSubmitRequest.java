/*
 * Body of the AppCkPickSubmit call that submitPickItems builds after an allocation. taskId and
 * taskItem come from the launching extras, with taskItem parsed from its string form. operatorId
 * and taskplaceId come from ScanPickNumResponse. taskItemInfo holds one PickItemDto per picked
 * container, carrying its item id and allocated quantity.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto;

import com.sylavik.k3.wms.model.PickItemDto;

import java.io.Serializable;
import java.util.List;

public class ZanCunSubmitRequest implements Serializable {

    String taskId;
    Integer taskItem;
    Long taskplaceId;
    /**
     * submitPickItems does not set this, so that path sends it as null.
     */
    String sortFlag;
    List<PickItemDto> taskItemInfo;
    Long operatorId;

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

    public String getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(String sortFlag) {
        this.sortFlag = sortFlag;
    }

    public List<PickItemDto> getTaskItemInfo() {
        return taskItemInfo;
    }

    public void setTaskItemInfo(List<PickItemDto> taskItemInfo) {
        this.taskItemInfo = taskItemInfo;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }
}
