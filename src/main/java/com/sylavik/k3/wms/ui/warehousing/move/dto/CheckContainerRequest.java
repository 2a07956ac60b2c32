/*
 * Request for looking up a container during a stock move, keyed by container id, customer id and
 * move type. All three are plain strings with no defaults, so unset values go out as null.
 */
package com.sylavik.k3.wms.ui.warehousing.move.dto;

import java.io.Serializable;

/**
 * 移库查询容器请求
 */
public class CheckContainerRequest implements Serializable {

    private String containerId;
    private String custId;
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
