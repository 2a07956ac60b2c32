/*
 * Pairs the houseName string with a list of Factory entries held in custList; both are plain
 * fields, set and returned unchanged.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.dbentity.Factory;

import java.util.List;

public class SettingHouseResponse {
    /**
     * 当前仓库
     */
    private String houseName;

    /**
     * 所有仓库
     */
    private List<Factory> custList;

    public List<Factory> getCustList() {
        return custList;
    }

    public void setCustList(List<Factory> custList) {
        this.custList = custList;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }
}
