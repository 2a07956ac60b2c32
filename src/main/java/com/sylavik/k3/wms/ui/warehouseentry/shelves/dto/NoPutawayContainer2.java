/*
 * Has the same fields and Parcel reading as NoPutawayContainer, but its detail list is named
 * putawayItemDtos. Data filled through one type's list accessors is not reachable through the
 * other's. ShelvesSession holds one instance of each, side by side.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

import android.os.Parcel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 类描述：无上架任务列表
 *
 */
public class NoPutawayContainer2 implements Serializable {

    private String containerId;
    private BigDecimal sumQty;
    private BigDecimal qty;
    /**
     * Defaults to 0 rather than null.
     */
    private Integer index = 0;
    private String putawayId;
    private boolean choosed;
    private String placeId;

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public NoPutawayContainer2() {
    }

    /**
     * Reads containerId, then a serialized BigDecimal for qty, then an int for index, in the order
     * they were written. sumQty, putawayId, placeId and the list stay null, and choosed stays
     * false.
     */
    protected NoPutawayContainer2(Parcel in) {
        containerId = in.readString();
        qty = (BigDecimal) in.readSerializable();
        index = in.readInt();
    }

    /**
     * Detail lines for this container; null until set.
     */
    private List<PutawayDetailQueryDto> putawayItemDtos;

    public List<PutawayDetailQueryDto> getPutawayItemDtos() {
        return putawayItemDtos;
    }

    public void setPutawayItemDtos(List<PutawayDetailQueryDto> putawayItemDtos) {
        this.putawayItemDtos = putawayItemDtos;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPutawayId() {
        return putawayId;
    }

    public void setPutawayId(String putawayId) {
        this.putawayId = putawayId;
    }

    public BigDecimal getSumQty() {
        return sumQty;
    }

    public void setSumQty(BigDecimal sumQty) {
        this.sumQty = sumQty;
    }

}
