/*
 * Groups the storage matches for one outbound order: the order number plus a list of
 * DoMatchDetailDto entries, each pairing a detail line with a storage id and a quantity.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 出库单匹配Items
 */
public class DoMatchItems {
    // 出库单号WmDo
    private String doId;

    // 单据明细匹配列表
    private List<DoMatchDetailDto> itemMatches;

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public List<DoMatchDetailDto> getItemMatches() {
        return itemMatches;
    }

    public void setItemMatches(List<DoMatchDetailDto> itemMatches) {
        this.itemMatches = itemMatches;
    }
}
