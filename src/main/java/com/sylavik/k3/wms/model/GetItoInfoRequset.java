/*
 * Request for transfer order details, holding only the transfer order number passed to its single
 * constructor.
 */
package com.sylavik.k3.wms.model;

/**
 * 获取调拨单信息请求的参数
 */
public class GetItoInfoRequset {

    //移库单号
    private String itoId;

    public GetItoInfoRequset(String itoId) {
        this.itoId = itoId;
    }

    public String getItoId() {
        return itoId;
    }

    public void setItoId(String itoId) {
        this.itoId = itoId;
    }
}
