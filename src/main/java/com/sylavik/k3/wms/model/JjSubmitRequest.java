/*
 * Gathers the values for a handover submission: carNo, a list of BoxDto, the operator, orId,
 * carrierId, sealNo, the createFlag, a remark and a handoverNo, with no checks on any of them.
 */
package com.sylavik.k3.wms.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JjSubmitRequest implements Serializable {

    private String carNo;

    private List<BoxDto> boxDtos;

    private String handoverOperator;

    /**
     * Gson reads and writes this field under the JSON key allocateId, while Java code uses orId
     * and getOrId; renaming the field leaves the key unchanged.
     */
    @SerializedName("allocateId")
    private String orId;

    private String carrierId;

    private String sealNo; //封签号
    private boolean createFlag; //是否允许创建承载器；  true 创建  ， false 不创建
    private String remark;

    /**
     * A boxed Long, so it can be null, whereas JjSubmitResponse holds handoverNo as a String.
     */
    private Long handoverNo;

    public String getOrId() {
        return orId;
    }

    public void setOrId(String orId) {
        this.orId = orId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public List<BoxDto> getBoxDtos() {
        return boxDtos;
    }

    public void setBoxDtos(List<BoxDto> boxDtos) {
        this.boxDtos = boxDtos;
    }

    public String getHandoverOperator() {
        return handoverOperator;
    }

    public void setHandoverOperator(String handoverOperator) {
        this.handoverOperator = handoverOperator;
    }

    public String getSealNo() {
        return sealNo;
    }

    public void setSealNo(String sealNo) {
        this.sealNo = sealNo;
    }


    /**
     * Accessors are named isCreate and setCreate, not after createFlag; Gson uses the field name,
     * and a missing key leaves the primitive at false.
     */
    public boolean isCreate() {
        return createFlag;
    }

    public void setCreate(boolean create) {
        this.createFlag = create;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getHandoverNo() {
        return handoverNo;
    }

    public void setHandoverNo(Long handoverNo) {
        this.handoverNo = handoverNo;
    }

}
