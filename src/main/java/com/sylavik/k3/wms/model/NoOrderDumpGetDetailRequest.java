/*
 * Asks for a container's detail for a transfer without an order, narrowed by owner and move type.
 * All three are free strings that are not checked here, so any of them may be null or empty.
 */
package com.sylavik.k3.wms.model;

/**
 * 无单转储：查询容器明细
 */
public class NoOrderDumpGetDetailRequest {

    /** 容器号 */
    private String containerId;
    /** 货主编码 */
    private String custId;
    /** 移动类型 */
    private String moveType;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMoveType() {
        return moveType;
    }

    public void setMoveType(String moveType) {
        this.moveType = moveType;
    }
}
