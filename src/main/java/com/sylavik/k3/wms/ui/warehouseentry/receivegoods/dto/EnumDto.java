/*
 * Holds an enum item's id and name plus a selection flag. ScanMaterielActivity casts the selected
 * items of its stock, quality and state spinners to this type before building a put-away item.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 枚举项：id 与显示名，下拉框显示 name
 */
public class EnumDto implements Serializable {

    private String id;
    private String name;
    /**
     * Defaults to false and changes only through setSelect.
     */
    private boolean isSelect;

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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    /**
     * Returns name unchanged, null included.
     */
    @Override
    public String toString() {
        return name;
    }
}
