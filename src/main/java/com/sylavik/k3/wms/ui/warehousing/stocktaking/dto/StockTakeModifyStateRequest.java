/*
 * Request carrying one subtask place id as a boxed Long, which is null until set.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

public class StockTakeModifyStateRequest {
    private Long ioSubtaskPlaceId;

    public Long getIoSubtaskPlaceId() {
        return ioSubtaskPlaceId;
    }

    public void setIoSubtaskPlaceId(Long ioSubtaskPlaceId) {
        this.ioSubtaskPlaceId = ioSubtaskPlaceId;
    }
}
