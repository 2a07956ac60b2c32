/*
 * Submit request that pairs a task id, a subtask id and a subtask place id with the list of
 * WmIoSubtaskItemForInputDto items to send.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;
import java.util.List;

public class PdSubmitRequest implements Serializable {

    private String iotaskid;

    private String iosubtaskid;

    private Long ioSubtaskPlaceId;

    /**
     * Package-private, so same-package code can read or replace the list directly. The setter
     * stores the caller's list without copying, so later edits to that list show up here.
     */
    List<WmIoSubtaskItemForInputDto> wmIoSubtaskItems;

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

    public Long getIoSubtaskPlaceId() {
        return ioSubtaskPlaceId;
    }

    public void setIoSubtaskPlaceId(Long ioSubtaskPlaceId) {
        this.ioSubtaskPlaceId = ioSubtaskPlaceId;
    }

    public List<WmIoSubtaskItemForInputDto> getWmIoSubtaskItems() {
        return wmIoSubtaskItems;
    }

    public void setWmIoSubtaskItems(List<WmIoSubtaskItemForInputDto> wmIoSubtaskItems) {
        this.wmIoSubtaskItems = wmIoSubtaskItems;
    }
}
