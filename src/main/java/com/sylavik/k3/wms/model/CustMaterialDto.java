/*
 * Couples an owner code and a material code with the batch property details that apply to them. It
 * implements Serializable, but Java serialization of an instance only succeeds if the list held in
 * propertyDtos and its elements are serializable too.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import java.io.Serializable;
import java.util.List;

/**
 * 货主物料及批属性
 */
public class CustMaterialDto implements Serializable {

    /** 货主编码 */
    private String custId;
    /** 物料编码 */
    private String materialId;
    /** 批属性 */
    private List<BaStorageBatchPropertyDetailDto> propertyDtos;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public List<BaStorageBatchPropertyDetailDto> getPropertyDtos() {
        return propertyDtos;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show up here.
     */
    public void setPropertyDtos(List<BaStorageBatchPropertyDetailDto> propertyDtos) {
        this.propertyDtos = propertyDtos;
    }
}
