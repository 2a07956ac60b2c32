/*
 * Has the same id and name shape as EnumDto but no selection flag.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 枚举项（工厂等下拉选择），下拉框显示 name
 */
public class EnumModel implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns name unchanged, so it returns null when name was never set.
     */
    @Override
    public String toString() {
        return name;
    }
}
