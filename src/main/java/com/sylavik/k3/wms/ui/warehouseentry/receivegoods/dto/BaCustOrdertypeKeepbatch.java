/*
 * Wraps one property string with plain accessors and no checks, so a null or empty value passes
 * through unchanged.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 货主单据类型保留的批属性字段
 */
public class BaCustOrdertypeKeepbatch implements Serializable {

    private String property;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}
