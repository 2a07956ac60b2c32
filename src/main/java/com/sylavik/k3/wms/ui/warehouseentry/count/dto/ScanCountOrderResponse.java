/*
 * Holds the scanned count order's customer id. ScanMaterielActivity receives the whole object as
 * an extra and sends custId with each PN lookup.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.dto;

import java.io.Serializable;

/**
 * 清点单扫描结果，整个对象转交清点扫箱页
 */
public class ScanCountOrderResponse implements Serializable {

    /**
     * 清点单所属货主，扫描PN时按它查物料
     */
    private String custId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
