/*
 * Wraps a single ReturnReceiveOrderDto in the pageListDto field, read and written through its
 * accessors.
 */
package com.sylavik.k3.wms.model;

public class ReturnReceiveOrderResponse {
    ReturnReceiveOrderDto pageListDto;

    public ReturnReceiveOrderDto getPageListDto() {
        return pageListDto;
    }

    public void setPageListDto(ReturnReceiveOrderDto pageListDto) {
        this.pageListDto = pageListDto;
    }
}
