/*
 * One put-away confirmation line: ids linking it to its put-away order and item, the planned
 * container and place next to the real ones, the quantities, and any tag rows. It is a plain
 * Serializable holder with no logic.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 上架确认明细
 */
public class PutawayContainerDto implements Serializable {

    private Long id;
    private Long copyId;
    private String putawayId;
    private Integer item;
    /**
     * Integer rather than boolean, so it can be null as well as any number; the code here gives no
     * meaning to its values.
     */
    private Integer doConfirm;
    private String containerId;
    private String placeId;
    /**
     * Kept apart from placeId so the planned and the actual place can differ; containerId and
     * realContainerId are paired the same way.
     */
    private String realPlaceId;
    private String realContainerId;
    /**
     * Quantities are BigDecimal, so compare them with compareTo: equals also checks scale, and 1.0
     * does not equal 1.00.
     */
    private BigDecimal qty;
    private BigDecimal waitConfirmQty;
    /**
     * Null until setTags is called; no empty list is supplied by default.
     */
    private List<WmsPutAwayTagImportExcelDto> tags;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCopyId() {
        return copyId;
    }

    public void setCopyId(Long copyId) {
        this.copyId = copyId;
    }

    public String getPutawayId() {
        return putawayId;
    }

    public void setPutawayId(String putawayId) {
        this.putawayId = putawayId;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public Integer getDoConfirm() {
        return doConfirm;
    }

    public void setDoConfirm(Integer doConfirm) {
        this.doConfirm = doConfirm;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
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

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getWaitConfirmQty() {
        return waitConfirmQty;
    }

    public void setWaitConfirmQty(BigDecimal waitConfirmQty) {
        this.waitConfirmQty = waitConfirmQty;
    }

    public List<WmsPutAwayTagImportExcelDto> getTags() {
        return tags;
    }

    public void setTags(List<WmsPutAwayTagImportExcelDto> tags) {
        this.tags = tags;
    }
}
