/*
 * Request holder for a putaway confirmation. It carries a positionNumber, the putawayId, a list of
 * PutawayContainerDto entries and a list of box id strings. Each value is stored and returned by
 * reference with no checks, and the class does not require any particular field to be filled.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayContainerDto;

import java.util.List;

/**
 * @Description: 确认上架model
 */
public class ConfirmPutawayRequest {

    /**
     * 货位
     */
    private String positionNumber;

    /**
     * 上架容器集合
     */
    private List<PutawayContainerDto> containerList;

    /**
     * 箱号
     */
    private List<String> boxIds;
    /**
     * 上架单据ID
    */
    private String putawayId;

    public String getPutawayId() {
        return putawayId;
    }

    public void setPutawayId(String putawayId) {
        this.putawayId = putawayId;
    }

    public String getPositionNumber() {
        return positionNumber;
    }

    public void setPositionNumber(String positionNumber) {
        this.positionNumber = positionNumber;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from it changes what this
     * request holds.
     */
    public List<PutawayContainerDto> getContainerList() {
        return containerList;
    }

    /**
     * boxIds is null until setBoxIds runs. An empty list and a null list are kept as two different
     * states.
     */
    public List<String> getBoxIds() {
        return boxIds;
    }

    public void setBoxIds(List<String> boxIds) {
        this.boxIds = boxIds;
    }

    /**
     * Stores the caller's list reference directly, so edits to that list afterwards also show up
     * in this request.
     */
    public void setContainerList(List<PutawayContainerDto> containerList) {
        this.containerList = containerList;
    }
}
