/*
 * Wraps a list of TagConfigDto entries from the move package, kept by reference and null until
 * setTagConfigDtoList is called.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;

import java.util.List;

public class StockTakeNeedScanTagResponse {
    private List<TagConfigDto> tagConfigDtoList;

    public List<TagConfigDto> getTagConfigDtoList() {
        return tagConfigDtoList;
    }

    public void setTagConfigDtoList(List<TagConfigDto> tagConfigDtoList) {
        this.tagConfigDtoList = tagConfigDtoList;
    }
}
