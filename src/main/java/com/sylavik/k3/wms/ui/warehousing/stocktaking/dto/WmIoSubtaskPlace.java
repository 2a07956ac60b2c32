/*
 * One place within a stock-take subtask: its id, the task and subtask ids, the place and
 * container, a status, the operator and creator, and a material count. It is a plain Serializable
 * holder with no logic.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;

/**
 * 盘点子任务货位
 */
public class WmIoSubtaskPlace implements Serializable {

    private Long id;
    private String iotaskid;
    private String iosubtaskid;
    private String placeId;
    private String containerId;
    //0 未盘，1 盘点中
    private String status;
    private String operator;
    private String creator;
    //货位物料(SKU)数
    private Integer materialCount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIotaskid() {
        return iotaskid;
    }

    public void setIotaskid(String iotaskid) {
        this.iotaskid = iotaskid;
    }

    public String getIosubtaskid() {
        return iosubtaskid;
    }

    public void setIosubtaskid(String iosubtaskid) {
        this.iosubtaskid = iosubtaskid;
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
     * Status is a string, so compare it with equals; the values noted on the field are text, not
     * numbers.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * Integer, so it can be null when not supplied; check it before unboxing.
     */
    public Integer getMaterialCount() {
        return materialCount;
    }

    public void setMaterialCount(Integer materialCount) {
        this.materialCount = materialCount;
    }
}
