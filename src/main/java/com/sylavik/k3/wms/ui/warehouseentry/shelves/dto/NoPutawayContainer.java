/*
 * Describes one container to put away: its id, two quantities, a list index, a task id, a place, a
 * selection flag and its detail lines. It is Serializable, and ShelvesSession keeps one instance
 * as the current container. The Parcel constructor restores only the container id, qty and index.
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
public class NoPutawayContainer implements Serializable {
    private String containerId;
    private BigDecimal sumQty;
    private BigDecimal qty;
    /**
     * Starts at 0 rather than null, though the boxed type still accepts a null from setIndex.
     */
    private Integer index = 0;
    private String putawayId;
    /**
     * Defaults to false and is serialized with the other fields, so a passed copy keeps its
     * selection state.
     */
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

    public NoPutawayContainer() {
    }

    /**
     * Parcel reads must follow the order the values were written: a string, then a serialized
     * BigDecimal, then an int, which is boxed into index. sumQty, putawayId, placeId and the
     * detail list stay null, and choosed stays false.
     */
    protected NoPutawayContainer(Parcel in) {
        containerId = in.readString();
        qty = (BigDecimal) in.readSerializable();
        index = in.readInt();
    }

    /**
     * Detail lines belonging to this container; null until set.
     */
    private List<PutawayDetailQueryDto> putawayDetailQueryDtos;

    public List<PutawayDetailQueryDto> getPutawayDetailQueryDtos() {
        return putawayDetailQueryDtos;
    }

    public void setPutawayDetailQueryDtos(List<PutawayDetailQueryDto> putawayDetailQueryDtos) {
        this.putawayDetailQueryDtos = putawayDetailQueryDtos;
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
