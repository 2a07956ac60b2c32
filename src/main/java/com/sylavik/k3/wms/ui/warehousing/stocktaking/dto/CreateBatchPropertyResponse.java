/*
 * Reply holding one boxed Long batch property id, which is null until set.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

public class CreateBatchPropertyResponse {
    private Long wmBatchPropertyId;

    public Long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }
}
