/*
 * Wraps a list of HouseModel objects; the list stays null until setHouseDtos is called.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class HouseList {
    private List<HouseModel> houseDtos;

    public List<HouseModel> getHouseDtos() {
        return houseDtos;
    }

    public void setHouseDtos(List<HouseModel> houseDtos) {
        this.houseDtos = houseDtos;
    }
}
