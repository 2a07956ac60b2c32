/*
 * Wraps one list of pick order ids, which stays null until setPickOrderIdList stores the caller's
 * list reference.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class WeighedBatchGetPageDataResponse {
    private List<String> pickOrderIdList;

    public List<String> getPickOrderIdList() {
        return pickOrderIdList;
    }

    public void setPickOrderIdList(List<String> pickOrderIdList) {
        this.pickOrderIdList = pickOrderIdList;
    }
}
