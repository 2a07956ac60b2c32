/*
 * Holds one line to submit: its place, container, quantity and the tags scanned for it.
 * SubmitPickPlaceDao stores it with toItemId as the row key, qty as text, and the tag list as one
 * converted text column.
 */
package com.sylavik.k3.wms.dbentity;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;
import java.util.ArrayList;
import java.util.List;

/**
 * 转储提交的下架库位明细，tags 为该行已扫的标签
 */
public class SubmitPickPlace {
    /**
     * toItemId is also the table's primary key, so two lines with the same toItemId cannot be
     * stored as separate rows.
     */
    private Long toItemId;
    private Integer item;
    private String placeId;
    private String containerId;
    private java.math.BigDecimal qty;
    /**
     * The no-argument constructor starts with an empty list. The full constructor and setTags
     * store whatever list they are given, null included. getTags returns that same list, so
     * changes made through it show up in the entity.
     */
    private List<TagActionDto> tags = new ArrayList<>();

    public SubmitPickPlace(Long toItemId, Integer item, String placeId, String containerId, java.math.BigDecimal qty, List<TagActionDto> tags) {
        this.toItemId = toItemId;
        this.item = item;
        this.placeId = placeId;
        this.containerId = containerId;
        this.qty = qty;
        this.tags = tags;
    }

    public SubmitPickPlace() {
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

    public java.math.BigDecimal getQty() {
        return qty;
    }

    public void setQty(java.math.BigDecimal qty) {
        this.qty = qty;
    }

    public List<TagActionDto> getTags() {
        return tags;
    }

    public void setTags(List<TagActionDto> tags) {
        this.tags = tags;
    }
}
