/*
 * Serializable holder for wave review data: a list of DO records, a list of DO item records, a
 * pack flag, and the pick order id and type. The lists and Strings are null until set.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.util.List;

public class BatchReviewInfo2 implements Serializable {
    private List<ReviewDoDto> doDtos;

    private List<ReviewDoItemDto> doItemDtos;

    /**
     * Boxed Boolean, so it can be null as well as true or false; assigning a null getNeedPack()
     * result to a boolean throws NullPointerException.
     */
    private Boolean needPack;

    private String pickOrderId;

    private String pickOrderType;

    public String getPickOrderType() {
        return pickOrderType;
    }

    public void setPickOrderType(String pickOrderType) {
        this.pickOrderType = pickOrderType;
    }

    public List<ReviewDoDto> getDoDtos() {
        return doDtos;
    }

    public void setDoDtos(List<ReviewDoDto> doDtos) {
        this.doDtos = doDtos;
    }

    public List<ReviewDoItemDto> getDoItemDtos() {
        return doItemDtos;
    }

    public void setDoItemDtos(List<ReviewDoItemDto> doItemDtos) {
        this.doItemDtos = doItemDtos;
    }

    public Boolean getNeedPack() {
        return needPack;
    }

    public void setNeedPack(Boolean needPack) {
        this.needPack = needPack;
    }

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }
}
