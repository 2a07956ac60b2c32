/*
 * Pairs a putaway order number with a list of PutawayContainerDto entries; the list reference is
 * stored and returned as given, and it stays null if never set.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

import java.util.List;

public class ShelvesSubmitRequest {

    /**
     * containerList : 容器列表
     * putawayId : 上架单号
     */

    private String putawayId;
    private List<PutawayContainerDto> containerList;

    public List<PutawayContainerDto> getContainerList() {
        return containerList;
    }

    public void setContainerList(List<PutawayContainerDto> containerList) {
        this.containerList = containerList;
    }

    public String getPutawayId() {
        return putawayId;
    }

    public void setPutawayId(String putawayId) {
        this.putawayId = putawayId;
    }
}
