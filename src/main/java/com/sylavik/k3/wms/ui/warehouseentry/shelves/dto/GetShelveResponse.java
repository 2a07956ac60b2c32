/*
 * Wraps the list of pending putaway tasks; the list is null until set.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

import java.util.List;

public class GetShelveResponse {
    private List<ShelveTaskDto> putawayList;

    public List<ShelveTaskDto> getPutawayList() {
        return putawayList;
    }

    public void setPutawayList(List<ShelveTaskDto> putawayList) {
        this.putawayList = putawayList;
    }
}
