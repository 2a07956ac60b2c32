/*
 * Asks for new box numbers when unpacking an outbound order, giving the order number and how many
 * boxes to create.
 */
package com.sylavik.k3.wms.model;

/**
 * 拆箱：生成箱号
 */
public class UnpackingDetailRequest {

    /** 出库单号 */
    private String orderId;
    /** 箱数 */
    private int boxNum;
    /**
     * Defaults to 0 when setType is never called, and that 0 is what gets sent.
     */
    private int type;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getBoxNum() {
        return boxNum;
    }

    public void setBoxNum(int boxNum) {
        this.boxNum = boxNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
