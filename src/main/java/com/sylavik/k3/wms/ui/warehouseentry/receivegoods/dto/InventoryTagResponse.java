/*
 * Reports the result as a primitive int code, which is 0 rather than null when unset; the nested
 * DataDTO declares no fields.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 标签盘点结果，code 为 200 表示成功
 */
public class InventoryTagResponse implements Serializable {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 串码项
     */
    public static class DataDTO implements Serializable {
    }
}
