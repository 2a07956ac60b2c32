/*
 * Wraps a list of PlaceStorage records; the list stays null until setList is called.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class PlaceStorageResponse {

    private List<PlaceStorage> list;

    public List<PlaceStorage> getList() {
        return list;
    }

    public void setList(List<PlaceStorage> list) {
        this.list = list;
    }
}
