/*
 * Carries the inputs of one scan request: the scanned value, a review task id, box and pick order
 * ids, a list of TagActionDto entries, a batch property id and a few further strings and flags.
 * Every field is nullable and set through a plain setter with no checks.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;

import java.util.List;

public class WmDoCheckScanTagInParamDto {
    /**
     * 任务id
     */
    private Long reviewTaskId;
    private String scanVal;
    private String takensign;
    /**
     * The setter stores the caller's list reference as it is, so later changes to that list show
     * through getTags.
     */
    private List<TagActionDto> tags;
    /**
     * Being a Boolean, this can be null as well as true or false; unboxing it to boolean without a
     * null check throws.
     */
    private Boolean originalBox;
    private String custOrderId;
    private String wmBatchPropertyId;
    //箱号
    private String boxId;
    private String pickOrderId;
    /**
     * Plain string passed along with the scan; nothing here checks its content.
     */
    private String mergetag;

    public String getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(String wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    public String getCustOrderId() {
        return custOrderId;
    }

    public void setCustOrderId(String custOrderId) {
        this.custOrderId = custOrderId;
    }

    public List<TagActionDto> getTags() {
        return tags;
    }

    public void setTags(List<TagActionDto> tags) {
        this.tags = tags;
    }

    public Boolean getOriginalBox() {
        return originalBox;
    }

    public void setOriginalBox(Boolean originalBox) {
        this.originalBox = originalBox;
    }

    public String getTakensign() {
        return takensign;
    }

    public void setTakensign(String takensign) {
        this.takensign = takensign;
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

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }

}
