/*
 * Wraps one InwareOrderListDto page under pageListDto. The page is null until it is set.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

/**
 * @desription 入库单列表封装
 */

public class InwareOrderListResponse {

    private InwareOrderListDto pageListDto;

    public InwareOrderListDto getPageListDto() {
        return pageListDto;
    }

    public void setPageListDto(InwareOrderListDto pageListDto) {
        this.pageListDto = pageListDto;
    }
}
