/*
 * Carries a check type with a place id and a container id; the two ids are independent fields, so
 * a request may set either, both or neither.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 校验货位/容器请求：type 为 place 或 container
 */
public class CheckWareRequest implements Serializable {

    /**
     * A free string: nothing here restricts it to the two values named above, so any other text is
     * kept as it is.
     */
    private String type;
    private String placeId;
    private String containerId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
}
