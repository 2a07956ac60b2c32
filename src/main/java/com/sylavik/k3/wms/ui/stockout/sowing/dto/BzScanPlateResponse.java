/*
 * Holds the reply to a sowing pallet scan: task, place, pick order and material name as strings,
 * two quantities and three lists. pickInfo uses PickDistributeContainerInfoDto, while zcqInfo and
 * containerInfo share PickDistributeInfoDto. The class only stores and returns values; every field
 * starts null and nothing here fills in defaults or checks that the quantities agree.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 播种扫描托盘结果
 */
public class BzScanPlateResponse implements Serializable {

    private String taskId;
    private String placeId;
    private String pickOrderId;
    private String materialName;
    /**
     * BigDecimal keeps decimal quantities exact, so a value such as 0.1 is not rounded the way a
     * double would be.
     */
    private BigDecimal qty;
    private BigDecimal lastQty;
    private List<PickDistributeContainerInfoDto> pickInfo;
    /**
     * Same element type as containerInfo; only the field tells the two lists apart.
     */
    private List<PickDistributeInfoDto> zcqInfo;
    private List<PickDistributeInfoDto> containerInfo;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getLastQty() {
        return lastQty;
    }

    public void setLastQty(BigDecimal lastQty) {
        this.lastQty = lastQty;
    }

    public List<PickDistributeContainerInfoDto> getPickInfo() {
        return pickInfo;
    }

    public void setPickInfo(List<PickDistributeContainerInfoDto> pickInfo) {
        this.pickInfo = pickInfo;
    }

    public List<PickDistributeInfoDto> getZcqInfo() {
        return zcqInfo;
    }

    public void setZcqInfo(List<PickDistributeInfoDto> zcqInfo) {
        this.zcqInfo = zcqInfo;
    }

    public List<PickDistributeInfoDto> getContainerInfo() {
        return containerInfo;
    }

    public void setContainerInfo(List<PickDistributeInfoDto> containerInfo) {
        this.containerInfo = containerInfo;
    }
}
