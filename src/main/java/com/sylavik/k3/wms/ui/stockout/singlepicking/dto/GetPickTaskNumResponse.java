/*
 * Serializable reply pairing an area-id string with a list of pick-task summaries; both are plain
 * settable fields with no validation.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking.dto;

import java.io.Serializable;
import java.util.List;

public class GetPickTaskNumResponse implements Serializable {

    String areaIds;
    /**
     * Null until set, so callers that iterate it must handle null as well as an empty list.
     */
    List<QueryPickTasksDto> tasksDtos;

    public List<QueryPickTasksDto> getTasksDtos() {
        return tasksDtos;
    }

    public void setTasksDtos(List<QueryPickTasksDto> tasksDtos) {
        this.tasksDtos = tasksDtos;
    }

    public String getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(String areaIds) {
        this.areaIds = areaIds;
    }
}
