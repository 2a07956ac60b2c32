/*
 * Holds one putaway task as nine String fields: id, type, order status, warehouse, creator,
 * creation time, version, partner and post status. Every field starts as null, and each setter
 * stores its argument unchanged, so nothing is parsed, trimmed or validated here. Unlike
 * ScanSjNumRequest and SjConfirmRequest, it does not implement Serializable.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

public class ShelveTaskDto {
    /**
     * putawayId : 上架单号
     * putawayType : 上架单类型
     * orderStatus : 单据状态
     * houseId : 仓库号
     * creator : 创建人
     * createTime : 创建时间
     * versionNum : 版本号
     * partnerId : 货主代码
     * postStatus : 状态
     */

    private String putawayId;
    private String putawayType;
    private String orderStatus;
    private String houseId;
    private String creator;
    /**
     * Creation time is kept as text, so whatever format the source supplies passes through
     * unchanged, and it must be parsed before any date arithmetic.
     */
    private String createTime;
    /**
     * The version is text, so ordering by it compares characters: "10".compareTo("9") is negative,
     * which places version 10 before 9.
     */
    private String versionNum;
    private String partnerId;
    private String postStatus;

    public String getPutawayId() {
        return putawayId;
    }

    public void setPutawayId(String putawayId) {
        this.putawayId = putawayId;
    }

    public String getPutawayType() {
        return putawayType;
    }

    public void setPutawayType(String putawayType) {
        this.putawayType = putawayType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPostStatus() {
        return postStatus;
    }

    public void setPostStatus(String postStatus) {
        this.postStatus = postStatus;
    }
}
