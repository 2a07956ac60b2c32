/*
 * Holds a submit request: four string fields (container, request id, platform, roadway code) and
 * the put-away items that the receive screens build as CreatePutAwayItem entries. Each field is a
 * plain nullable property with no validation, so whatever the caller sets is what the request
 * carries.
 */
package com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import java.io.Serializable;
import java.util.List;

/**
 * 立体库收货提交
 */
public class LTKOrderSubmitRequest implements Serializable {

    private String containerId;
    private String requestId;
    private String platform;
    private String roadwayCode;
    private List<CreatePutAwayItem> putAwayItems;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRoadwayCode() {
        return roadwayCode;
    }

    public void setRoadwayCode(String roadwayCode) {
        this.roadwayCode = roadwayCode;
    }

    public List<CreatePutAwayItem> getPutAwayItems() {
        return putAwayItems;
    }

    /**
     * The caller's list is stored by reference, not copied, so items added to it after this call
     * also show through getPutAwayItems.
     */
    public void setPutAwayItems(List<CreatePutAwayItem> putAwayItems) {
        this.putAwayItems = putAwayItems;
    }
}
