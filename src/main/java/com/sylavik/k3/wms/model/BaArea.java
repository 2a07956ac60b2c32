/*
 * Serializable pair of area code and name whose toString yields the name alone.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

/**
 * 库区
 */
public class BaArea implements Serializable {

    /** 库区编码 */
    private String areaId;
    /** 库区名称 */
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /** 下拉框显示库区名称 */
    @Override
    public String toString() {
        // Returns null when no name has been set, so the entry then renders as the text null.
        return areaName;
    }
}
