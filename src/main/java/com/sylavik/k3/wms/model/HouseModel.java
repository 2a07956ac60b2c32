/*
 * Describes a warehouse by code and name, plus a selected flag that starts false; the class
 * implements Serializable.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

/**
 * 仓库
 */
public class HouseModel implements Serializable {

    /** 仓库编码 */
    private String houseId;
    /** 仓库名称 */
    private String houseName;
    /** 是否选中 */
    private boolean select;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    /**
     * select is a primitive, so a new instance reports false until setSelect(true) is called.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
