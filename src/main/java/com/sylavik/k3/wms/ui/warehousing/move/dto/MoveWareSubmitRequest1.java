/*
 * Request for submitting a stock move: a target place and container, a customer, and either a list
 * of MoveWareSubmitRequest lines or a material with box ids, a target position and an operation
 * type. The class only carries these fields; it does not check which group is filled or that it
 * matches optType.
 */
package com.sylavik.k3.wms.ui.warehousing.move.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 移库提交（多个源货位/容器的移库明细一并提交，或按箱/标签整体移到目标位置）
 */
public class MoveWareSubmitRequest1 implements Serializable {

    /**
     * Both names start with a lowercase t, and the accessors are named gettPlaceId, settPlaceId,
     * gettContainerId and settContainerId to match, so the bean property names derived from them
     * stay tPlaceId and tContainerId.
     */
    private String tPlaceId, tContainerId;

    private String custId, custName;
    private List<MoveWareSubmitRequest> moveDatasList;

    private String materialId;
    private List<String> boxIds;
    private String targetPosition;
    //BOX / TAG / SCAN
    private String optType;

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

    public String gettPlaceId() {
        return tPlaceId;
    }

    public void settPlaceId(String tPlaceId) {
        this.tPlaceId = tPlaceId;
    }

    public String gettContainerId() {
        return tContainerId;
    }

    public void settContainerId(String tContainerId) {
        this.tContainerId = tContainerId;
    }

    public List<MoveWareSubmitRequest> getMoveDatasList() {
        return moveDatasList;
    }

    public void setMoveDatasList(List<MoveWareSubmitRequest> moveDatasList) {
        this.moveDatasList = moveDatasList;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public List<String> getBoxIds() {
        return boxIds;
    }

    public void setBoxIds(List<String> boxIds) {
        this.boxIds = boxIds;
    }

    public String getTargetPosition() {
        return targetPosition;
    }

    public void setTargetPosition(String targetPosition) {
        this.targetPosition = targetPosition;
    }

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }
}
