/*
 * Per-box data for a handover list, combining a server id and a local database id with box and
 * waybill numbers, a state text, an upload flag, a scan type and a row selection flag.
 */
package com.sylavik.k3.wms.model;

/**
 * 交接界面的箱子
 */
public class HandoverBoxDto {

    /**
     * id
     */
    private Long id;

    /**
     * 本地数据库id
     */
    private Long boxDbId;

    /**
     * 箱号
     */
    private String boxId;

    /**
     * 运单号
     */
    private String trafficNum;

    /**
     * 状态
     */
    private String state;

    /**
     * 是否上传成功
     */
    private Boolean postFlag ;

    /**
     * 扫码类型
     */
    private int scanType ;

    /**
     * 区分勾选状态
     */
    private boolean select;

    /**
     * select is a primitive, so a new row starts unchecked (false).
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBoxDbId() {
        return boxDbId;
    }

    public void setBoxDbId(Long boxDbId) {
        this.boxDbId = boxDbId;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getTrafficNum() {
        return trafficNum;
    }

    public void setTrafficNum(String trafficNum) {
        this.trafficNum = trafficNum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * postFlag is a Boolean with three states, null until set and then true or false; unboxing it
     * to a boolean while it is null throws NullPointerException.
     */
    public Boolean getPostFlag() {
        return postFlag;
    }

    public void setPostFlag(Boolean postFlag) {
        this.postFlag = postFlag;
    }

    /**
     * scanType is a primitive int that defaults to 0; no values for it are defined in this class.
     */
    public int getScanType() {
        return scanType;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }
}
