/*
 * Builds an enum lookup request: a type name plus an optional ext value. The three constructors
 * fill none, one or both fields. The class has no checks, so either field may be null.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

public class EnumRequest implements Serializable {

    private String enumType;
    private String ext;

    public EnumRequest() {
    }

    /**
     * Leaves ext null.
     */
    public EnumRequest(String enumType) {
        this.enumType = enumType;
    }

    public EnumRequest(String enumType, String ext) {
        this.enumType = enumType;
        this.ext = ext;
    }

    public String getEnumType() {
        return enumType;
    }

    public void setEnumType(String enumType) {
        this.enumType = enumType;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
