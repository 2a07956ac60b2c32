/*
 * Wraps one list of BoxDto1 items, which stays null until setList stores the caller's reference.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class WeighedSingleGetPageDataResponse {

    private List<BoxDto1> list;

    public List<BoxDto1> getList() {
        return list;
    }

    public void setList(List<BoxDto1> list) {
        this.list = list;
    }

}
