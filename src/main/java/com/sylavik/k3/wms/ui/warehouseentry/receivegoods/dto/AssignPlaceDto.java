/*
 * Holds one candidate place assignment: a selection flag, place and container ids, an assigned
 * quantity, a pick type and a container-management flag.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class AssignPlaceDto implements Serializable {

    /**
     * This is a primitive boolean, so a new instance starts unchosen (false) until
     * setIfChoose(true) is called; the bean getter is therefore isIfChoose.
     */
    private boolean ifChoose;
    /**
     * 库位Id
     */
    private String placeId;
    /**
     * 容器ID
     */
    private String containerId;
    /**
     * 分配数量
     */
    private BigDecimal qty;
    /**
     * 拣选类型
     */
    private String pickType;
    /**
     * 是否容器管理
     */
    private boolean containerManage;

    public boolean isIfChoose() {
        return ifChoose;
    }

    public void setIfChoose(boolean ifChoose) {
        this.ifChoose = ifChoose;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    /**
     * BigDecimal keeps exact decimal quantities. The field starts as null, so arithmetic on it
     * before a value is set throws NullPointerException.
     */
    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public String getPickType() {
        return pickType;
    }

    public void setPickType(String pickType) {
        this.pickType = pickType;
    }

    /**
     * Unlike the Boolean in AllotWareResponse, this flag is primitive and reads false when never
     * set.
     */
    public boolean isContainerManage() {
        return containerManage;
    }

    public void setContainerManage(boolean containerManage) {
        this.containerManage = containerManage;
    }
}
