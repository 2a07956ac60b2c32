/*
 * Carries a scan request: mergetag, scanned value, box id, pick order id, review task id, customer
 * id and a list of TagActionDto. It has every field of ScanMaterielCodeRequest and
 * PxCodeConfirmRequest, plus custId and tags. All fields start null, including tags, so code
 * reading the list must check for null before iterating.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;

import java.io.Serializable;
import java.util.List;

public class ScanPnRequest implements Serializable {
    private String mergetag;
    private String scanVal;
    private String boxId;
    private String pickOrderId;
    /**
     * A boxed Long, so an unset id stays null rather than zero.
     */
    private Long reviewTaskId;
    private String custId;
    /**
     * TagActionDto comes from another package, and Java serialization of this request needs each
     * element to be Serializable.
     */
    private List<TagActionDto> tags;

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }

    public String getScanVal() {
        return scanVal;
    }

    public void setScanVal(String scanVal) {
        this.scanVal = scanVal;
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

    public Long getReviewTaskId() {
        return reviewTaskId;
    }

    public void setReviewTaskId(Long reviewTaskId) {
        this.reviewTaskId = reviewTaskId;
    }

    public List<TagActionDto> getTags() {
        return tags;
    }

    public void setTags(List<TagActionDto> tags) {
        this.tags = tags;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
