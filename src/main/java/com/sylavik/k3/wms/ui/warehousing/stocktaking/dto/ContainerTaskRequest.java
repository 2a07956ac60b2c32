/*
 * Request naming a task and a subtask by string ids, plus one subtask place id.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;

public class ContainerTaskRequest implements Serializable {

    private String iotaskid;
    private String iosubtaskid;
    /**
     * Boxed Long, so it is null while unset, and unboxing a null into a long throws
     * NullPointerException.
     */
    private Long ioSubtaskPlaceId;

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
}
