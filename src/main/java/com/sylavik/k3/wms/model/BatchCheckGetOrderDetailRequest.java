/*
 * Request carrying only the mergetag value used to fetch the order detail; it is null until set.
 */
package com.sylavik.k3.wms.model;

/**
 * 获取调拨出库单详情request
 * 波次复核   获取单据
 */
public class BatchCheckGetOrderDetailRequest {

    /**
     * 复核对象
     */
    private String mergetag;

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }
}
