/*
 * Wraps a list of EnumDto entries from the receive-goods package. The list is kept by reference
 * and is null until set.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;

import java.util.List;

public class GetStockResponse {
    private List<EnumDto> enumDtoList;

    public List<EnumDto> getEnumDtoList() {
        return enumDtoList;
    }

    public void setEnumDtoList(List<EnumDto> enumDtoList) {
        this.enumDtoList = enumDtoList;
    }
}
