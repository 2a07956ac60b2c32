/*
 * Result type of the AppCkPickSubmit call. The activity's success handler reads none of its
 * fields: it only shows the success message and opens ZanCunScanPickNumActivity, so these values
 * reach no screen through that path. Apart from lastQty, it has the same row fields as
 * ScanTaskRowResponse.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto;

import com.sylavik.k3.wms.model.PickItemDto;

import java.io.Serializable;
import java.util.List;

public class ZanCunSubmitResponse implements Serializable {

    Long taskplaceId;
    Integer taskItem;
    List<PickItemDto> taskItemInfo;
    String placeId;
    String containerId;

    public Long getTaskplaceId() {
        return taskplaceId;
    }

    public void setTaskplaceId(Long taskplaceId) {
        this.taskplaceId = taskplaceId;
    }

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
