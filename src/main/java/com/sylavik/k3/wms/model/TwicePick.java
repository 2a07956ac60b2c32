/*
 * Names a pick order, and optionally a container, for a twice-pick operation.
 */
package com.sylavik.k3.wms.model;

public class TwicePick {

    String pickOrderId;
    String containerId;

    /**
     * The only constructor requires the pick order id; containerId stays null until setContainerId
     * is called.
     */
    public TwicePick(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }
    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
