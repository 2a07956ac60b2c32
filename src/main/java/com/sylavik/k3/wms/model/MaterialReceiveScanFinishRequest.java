/*
 * Pairs a receTaskId with one CreatePutAwayItem from the receivegoods dto package; both are null
 * until set, and the item is stored by reference, so later changes to it show here.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;

public class MaterialReceiveScanFinishRequest {
    private Long receTaskId;
    private CreatePutAwayItem containerItemDto;

    public Long getReceTaskId() {
        return receTaskId;
    }

    public void setReceTaskId(Long receTaskId) {
        this.receTaskId = receTaskId;
    }

    public CreatePutAwayItem getContainerItemDto() {
        return containerItemDto;
    }

    public void setContainerItemDto(CreatePutAwayItem containerItemDto) {
        this.containerItemDto = containerItemDto;
    }
}
