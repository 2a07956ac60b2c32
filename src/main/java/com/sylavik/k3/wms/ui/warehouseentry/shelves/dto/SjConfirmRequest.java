/*
 * Carries a putaway order number, the source place and container, and the real target place and
 * container, all as Strings. It implements Serializable and is filled either by setters or by the
 * five-argument constructor.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

import java.io.Serializable;

public class SjConfirmRequest implements Serializable{

    /**
     * putawayId : 上架单号
     * placeId : 源库位
     * containerId : 容器号
     * realPlaceId : 目标库位号
     * realContainerId : 目标容器号
     */

    private String putawayId;
    private String placeId;
    private String containerId;
    private String realPlaceId;
    private String realContainerId;

    /**
     * Declaring the five-argument constructor removes Java's implicit no-argument one, so this
     * explicit empty constructor keeps new SjConfirmRequest() available; all fields then start as
     * null.
     */
    public SjConfirmRequest() {

    }

    /**
     * The parameter order is putawayId, containerId, placeId, realPlaceId, realContainerId, which
     * differs from the field order, and all five are Strings, so swapping containerId and placeId
     * compiles without error.
     */
    public SjConfirmRequest(String putawayId, String containerId, String placeId, String realPlaceId, String realContainerId) {
        this.putawayId = putawayId;
        this.containerId = containerId;
        this.placeId = placeId;
        this.realPlaceId = realPlaceId;
        this.realContainerId = realContainerId;
    }

    public String getRealPlaceId() {
        return realPlaceId;
    }

    public void setRealPlaceId(String realPlaceId) {
        this.realPlaceId = realPlaceId;
    }

    public String getRealContainerId() {
        return realContainerId;
    }

    public void setRealContainerId(String realContainerId) {
        this.realContainerId = realContainerId;
    }

    public String getPutawayId() {
        return putawayId;
    }

    public void setPutawayId(String putawayId) {
        this.putawayId = putawayId;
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
