/*
 * Serializable pair of an area id and its name: areaId identifies the area, and areaName is the
 * text the user sees.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto;

import java.io.Serializable;

/**
 * 功能区（月台），下拉框显示 areaName
 */
public class FuncAreaDto implements Serializable {

    private String areaId;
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

    /**
     * ArrayAdapter-backed spinners show each item through toString, which is why this returns the
     * name rather than the id.
     */
    @Override
    public String toString() {
        return areaName;
    }
}
