/*
 * Serializable holder for one task row, read from the activity's extras under scanTaskRowResponse.
 * The activity uses lastQty to show the remaining amount and to hide the change-container box when
 * it is zero. It sums the qty of every taskItemInfo entry into the upper bound for the entered
 * pick quantity. The first entry supplies the material name, so the list must be non-empty.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto;

import com.sylavik.k3.wms.model.PickItemDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ScanTaskRowResponse implements Serializable {

    BigDecimal lastQty;
    Long taskplaceId;
    Integer taskItem;
    List<PickItemDto> taskItemInfo;
    String placeId;
    String containerId;

    public BigDecimal getLastQty() {
        return lastQty;
    }

    public void setLastQty(BigDecimal lastQty) {
        this.lastQty = lastQty;
    }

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
