/*
 * Pairs an id with a display name for batch property choices.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 批属性枚举值，下拉框显示 name
 */
public class BatchPropertyEnum implements Serializable {

    private String id;
    private String name;

    public BatchPropertyEnum() {
    }

    /**
     * Fills both fields at once; the no-argument constructor leaves both null for setters or
     * deserialization.
     */
    public BatchPropertyEnum(String id, String name) {
        this.id = id;
        this.name = name;
    }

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
     * Returns name unchanged, so views that render items by toString show the name while id stays
     * the value to send; a null name returns null.
     */
    @Override
    public String toString() {
        return name;
    }
}
