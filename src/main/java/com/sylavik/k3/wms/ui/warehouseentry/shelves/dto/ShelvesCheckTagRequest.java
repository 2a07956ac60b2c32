/*
 * Bundles one Long putawayItemId with two lists of WmsPutAwayTagImportExcelDto rows,
 * importExcelDtos and excludeTags. The setters store the list references as given, and the getters
 * return those same lists, so later changes a caller makes to a list show up here. A list that was
 * never set stays null.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

import java.util.List;

public class ShelvesCheckTagRequest {
    private Long putawayItemId;
    private List<WmsPutAwayTagImportExcelDto> importExcelDtos;
    private List<WmsPutAwayTagImportExcelDto> excludeTags;

    public Long getPutawayItemId() {
        return putawayItemId;
    }

    public void setPutawayItemId(Long putawayItemId) {
        this.putawayItemId = putawayItemId;
    }

    public List<WmsPutAwayTagImportExcelDto> getExcludeTags() {
        return excludeTags;
    }

    public void setExcludeTags(List<WmsPutAwayTagImportExcelDto> excludeTags) {
        this.excludeTags = excludeTags;
    }

    public List<WmsPutAwayTagImportExcelDto> getImportExcelDtos() {
        return importExcelDtos;
    }

    public void setImportExcelDtos(List<WmsPutAwayTagImportExcelDto> importExcelDtos) {
        this.importExcelDtos = importExcelDtos;
    }
}
