/*
 * Holds the count order numbers found by the query; the list is null until setCheckIds is called.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 清点单号
 */
public class GetCountOrderResponse {

    private List<String> checkIds;

    public List<String> getCheckIds() {
        return checkIds;
    }

    public void setCheckIds(List<String> checkIds) {
        this.checkIds = checkIds;
    }
}
