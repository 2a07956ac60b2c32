/*
 * Returns a list of WmReviewItemDto rows together with a review task id, pick order id, box id,
 * carrier id, waybillGetWay and trafficnumReg. It is Serializable and holds no logic; each value
 * is set and read only through its own accessor, with nothing checked on the way in.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import com.sylavik.k3.wms.dbentity.WmReviewItemDto;

import java.io.Serializable;
import java.util.List;

public class ConfirmMergeOrderResponse implements Serializable {

    /**
     * Java serialization of this object also writes this list, so it throws
     * NotSerializableException if the list or its elements do not implement Serializable.
     */
    private List<WmReviewItemDto> wmReviewItemDtos;

    /**
     * This is a boxed Long, so it is null until set.
     */
    private Long reviewTaskId;

    private String pickOrderId;

    private String boxId;

    private String carrierId;

    private String waybillGetWay;

    private String trafficnumReg;

    public String getTrafficnumReg() {
        return trafficnumReg;
    }

    public void setTrafficnumReg(String trafficnumReg) {
        this.trafficnumReg = trafficnumReg;
    }

    public String getWaybillGetWay() {
        return waybillGetWay;
    }

    public void setWaybillGetWay(String waybillGetWay) {
        this.waybillGetWay = waybillGetWay;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public List<WmReviewItemDto> getWmReviewItemDtos() {
        return wmReviewItemDtos;
    }

    public void setWmReviewItemDtos(List<WmReviewItemDto> wmReviewItemDtos) {
        this.wmReviewItemDtos = wmReviewItemDtos;
    }

    public Long getReviewTaskId() {
        return reviewTaskId;
    }

    public void setReviewTaskId(Long reviewTaskId) {
        this.reviewTaskId = reviewTaskId;
    }
}
