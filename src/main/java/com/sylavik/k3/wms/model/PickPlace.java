/*
 * Describes one candidate place for a pick: an item number, place and container ids, a quantity,
 * the material, a selection flag and toItemId. The full constructor sets all eight fields. The
 * no-argument constructor leaves the object fields null and ifChoose false.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;

public class PickPlace {
    private Integer item;
    private String placeId;
    private String containerId;
    private BigDecimal qty;
    private String materialId;
    private String materialName;
    /**
     * ifChoose is the only primitive field, so it can never be null and defaults to false.
     */
    private boolean ifChoose;
    private Long toItemId;

    /**
     * The arguments come in a different order from the field declarations, with toItemId first, so
     * positional calls must follow this signature rather than the field list.
     */
    public PickPlace(Long toItemId, Integer item, String placeId, String containerId,
                     BigDecimal qty, String materialId, String materialName, boolean ifChoose) {
        this.toItemId = toItemId;
        this.item = item;
        this.placeId = placeId;
        this.containerId = containerId;
        this.qty = qty;
        this.materialId = materialId;
        this.materialName = materialName;
        this.ifChoose = ifChoose;
    }

    public PickPlace() {
    }

    public Long getToItemId() {
        return toItemId;
    }

    public void setToItemId(Long toItemId) {
        this.toItemId = toItemId;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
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

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * isIfChoose and getIfChoose both return the same ifChoose field, so either name can be used
     * and they always agree.
     */
    public boolean isIfChoose() {
        return ifChoose;
    }

    public void setIfChoose(boolean ifChoose) {
        this.ifChoose = ifChoose;
    }

    public boolean getIfChoose() {
        return ifChoose;
    }
}
