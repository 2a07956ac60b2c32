/*
 * Describes a container by its area, place and storage container ids, with a stored quantity and a
 * list of ContainerItemDto details. Unlike ContainerDto, the quantity here is a plain field and is
 * not derived from the details.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import com.sylavik.k3.wms.model.ContainerItemDto;

import java.math.BigDecimal;
import java.util.List;

public class ContainerDto1 {

    private String containerId;
    private String area;
    private String placeId;
    private String storageContainerId;
    private BigDecimal qty;
    /**
     * Null until set, and nothing here keeps qty in step with these entries.
     */
    private List<ContainerItemDto> detail;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getStorageContainerId() {
        return storageContainerId;
    }

    public void setStorageContainerId(String storageContainerId) {
        this.storageContainerId = storageContainerId;
    }

    public List<ContainerItemDto> getDetail() {
        return detail;
    }

    public void setDetail(List<ContainerItemDto> detail) {
        this.detail = detail;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }
}
