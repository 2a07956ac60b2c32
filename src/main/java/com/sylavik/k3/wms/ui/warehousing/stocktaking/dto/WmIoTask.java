/*
 * Holds one task header as plain data: ids, owner and warehouse, type codes, status and step,
 * start and finish times, audit fields and a set of Boolean switches. The class has no logic of
 * its own. Each field has a getter and setter that read or write it directly, with no checks,
 * conversion or defaults. It implements Serializable, so an instance can go through Java
 * serialization whole. All times are kept as Strings, so nothing here parses, orders or validates
 * them.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;

/**
 * Every field, the Boolean ones included, is null until a setter or deserialization fills it, so
 * callers must not assume false for an unset flag.
 */
public class WmIoTask implements Serializable {

    private String ioWay;

    /**
     * A Boolean wrapper rather than boolean, so it has three states: true, false and null. Using
     * getHasBatchProperty() directly in an if, or assigning it to a boolean, unboxes it and throws
     * NullPointerException when it is null. Boolean.TRUE.equals(...) treats null as false instead.
     */
    private Boolean hasBatchProperty;

    /**
     * Has no access modifier, so besides its accessors any class in this package can read or write
     * it directly.
     */
    String iotaskStatusName;
    private String iotaskid;

    private String ioid;

    private String curiosubtaskid;

    private String partnerId;

    private String custId;

    private String custName;

    private String houseId;

    private String houseName;

    private String ioType;

    private String actionType;

    private String inventoryType;

    private String refstockType;

    /**
     * actionStartTime/actionEndTime and iostartTime/iofinishTime are separate pairs of Strings.
     * Nothing here links one pair to the other or checks that a start precedes its finish.
     */
    private String actionStartTime;

    private String actionEndTime;

    private String optype;

    private Boolean isshow;

    private String sourceflag;

    /**
     * iotaskStatus, status and iotaskStatusName are independent fields: setting one never updates
     * another, so whoever fills the object must keep them consistent.
     */
    private String iotaskStatus;

    private String iotaskstep;

    private String status;

    private String iostartTime;

    private String iofinishTime;

    /**
     * isstockid through isbatchcode are six independent Boolean flags, each with its own accessor
     * pair; like every wrapper here, any of them may be null.
     */
    private Boolean isstockid;

    private Boolean ismaterialquality;

    private Boolean isprodate;

    private Boolean isexpdate;

    private Boolean issupplierid;

    private Boolean isbatchcode;

    private String remark;

    private String creator;

    private String createTime;

    private String modifier;

    private String modifyTime;

    private String ipAddress;

    /**
     * Only stored and returned here; this class never reads delflag, so setting it changes nothing
     * else in the object.
     */
    private Boolean delflag;

    /**
     * Like the other flags, hasItemTag and hasMaterialState are nullable Booleans, returned
     * exactly as they were set.
     */
    private Boolean hasItemTag;
    private Boolean hasMaterialState;

    public String getIoWay() {
        return ioWay;
    }

    public void setIoWay(String ioWay) {
        this.ioWay = ioWay;
    }

    public Boolean getHasBatchProperty() {
        return hasBatchProperty;
    }

    public void setHasBatchProperty(Boolean hasBatchProperty) {
        this.hasBatchProperty = hasBatchProperty;
    }

    public String getIotaskStatusName() {
        return iotaskStatusName;
    }

    public void setIotaskStatusName(String iotaskStatusName) {
        this.iotaskStatusName = iotaskStatusName;
    }

    public String getIotaskid() {
        return iotaskid;
    }

    public void setIotaskid(String iotaskid) {
        this.iotaskid = iotaskid;
    }

    public String getIoid() {
        return ioid;
    }

    public void setIoid(String ioid) {
        this.ioid = ioid;
    }

    public String getCuriosubtaskid() {
        return curiosubtaskid;
    }

    public void setCuriosubtaskid(String curiosubtaskid) {
        this.curiosubtaskid = curiosubtaskid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getIoType() {
        return ioType;
    }

    public void setIoType(String ioType) {
        this.ioType = ioType;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public String getRefstockType() {
        return refstockType;
    }

    public void setRefstockType(String refstockType) {
        this.refstockType = refstockType;
    }

    public String getActionStartTime() {
        return actionStartTime;
    }

    public void setActionStartTime(String actionStartTime) {
        this.actionStartTime = actionStartTime;
    }

    public String getActionEndTime() {
        return actionEndTime;
    }

    public void setActionEndTime(String actionEndTime) {
        this.actionEndTime = actionEndTime;
    }

    public String getOptype() {
        return optype;
    }

    public void setOptype(String optype) {
        this.optype = optype;
    }

    /**
     * Accessors for Boolean fields are named getX rather than isX because they return the wrapper.
     * For example, getIsshow returns isshow as it is, possibly null.
     */
    public Boolean getIsshow() {
        return isshow;
    }

    public void setIsshow(Boolean isshow) {
        this.isshow = isshow;
    }

    public String getSourceflag() {
        return sourceflag;
    }

    public void setSourceflag(String sourceflag) {
        this.sourceflag = sourceflag;
    }

    public String getIotaskStatus() {
        return iotaskStatus;
    }

    public void setIotaskStatus(String iotaskStatus) {
        this.iotaskStatus = iotaskStatus;
    }

    public String getIotaskstep() {
        return iotaskstep;
    }

    public void setIotaskstep(String iotaskstep) {
        this.iotaskstep = iotaskstep;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Writes only status; iotaskStatus and iotaskStatusName keep whatever values they already had.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getIostartTime() {
        return iostartTime;
    }

    public void setIostartTime(String iostartTime) {
        this.iostartTime = iostartTime;
    }

    public String getIofinishTime() {
        return iofinishTime;
    }

    public void setIofinishTime(String iofinishTime) {
        this.iofinishTime = iofinishTime;
    }

    public Boolean getIsstockid() {
        return isstockid;
    }

    public void setIsstockid(Boolean isstockid) {
        this.isstockid = isstockid;
    }

    public Boolean getIsmaterialquality() {
        return ismaterialquality;
    }

    public void setIsmaterialquality(Boolean ismaterialquality) {
        this.ismaterialquality = ismaterialquality;
    }

    public Boolean getIsprodate() {
        return isprodate;
    }

    public void setIsprodate(Boolean isprodate) {
        this.isprodate = isprodate;
    }

    public Boolean getIsexpdate() {
        return isexpdate;
    }

    public void setIsexpdate(Boolean isexpdate) {
        this.isexpdate = isexpdate;
    }

    public Boolean getIssupplierid() {
        return issupplierid;
    }

    public void setIssupplierid(Boolean issupplierid) {
        this.issupplierid = issupplierid;
    }

    public Boolean getIsbatchcode() {
        return isbatchcode;
    }

    public void setIsbatchcode(Boolean isbatchcode) {
        this.isbatchcode = isbatchcode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Boolean getDelflag() {
        return delflag;
    }

    public void setDelflag(Boolean delflag) {
        this.delflag = delflag;
    }

    public Boolean getHasItemTag() {
        return hasItemTag;
    }

    public void setHasItemTag(Boolean hasItemTag) {
        this.hasItemTag = hasItemTag;
    }

    public Boolean getHasMaterialState() {
        return hasMaterialState;
    }

    /**
     * As with every setter in this class, the new value is assigned without comparing it to the
     * old one or to any other field.
     */
    public void setHasMaterialState(Boolean hasMaterialState) {
        this.hasMaterialState = hasMaterialState;
    }
}
