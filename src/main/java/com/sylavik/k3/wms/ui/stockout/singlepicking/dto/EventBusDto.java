/*
 * Serializable holder that bundles one pick item with a goods exception type and a put-off-picking
 * flag, so they travel as one object. It only stores values: nothing is checked, and unset fields
 * stay null or false.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking.dto;

import com.sylavik.k3.wms.model.PickItemDto;

import java.io.Serializable;

public class EventBusDto implements Serializable {
    /**
     * 商品异常类型
     */
    String goodExceptionType;
    /**
     * 是否暂缓拣货
     */
    boolean putOffPick;
    /**
     * Pick item that the exception type and put-off flag refer to; null until set.
     */
    PickItemDto pickItemDto;

    public String getGoodExceptionType() {
        return goodExceptionType;
    }

    public void setGoodExceptionType(String goodExceptionType) {
        this.goodExceptionType = goodExceptionType;
    }

    public boolean isPutOffPick() {
        return putOffPick;
    }

    public void setPutOffPick(boolean putOffPick) {
        this.putOffPick = putOffPick;
    }

    public PickItemDto getPickItemDto() {
        return pickItemDto;
    }

    public void setPickItemDto(PickItemDto pickItemDto) {
        this.pickItemDto = pickItemDto;
    }
}
