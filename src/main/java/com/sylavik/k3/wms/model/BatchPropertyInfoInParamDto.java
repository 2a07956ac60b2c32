/*
 * Input parameters for a batch-property lookup, naming the customer, material and batch property
 * by their String ids.
 */
package com.sylavik.k3.wms.model;

public class BatchPropertyInfoInParamDto {
    private String custId;
    private String materialId;
    private String wmBatchPropertyId;

    /**
     * The no-argument constructor leaves all three ids null; fill them in with the setters.
     */
    public BatchPropertyInfoInParamDto() {
    }

    /**
     * Sets all three ids in one step, in the order custId, materialId, wmBatchPropertyId. Because
     * all three are Strings, swapped arguments still compile.
     */
    public BatchPropertyInfoInParamDto(String custId, String materialId, String wmBatchPropertyId) {
        this.custId = custId;
        this.materialId = materialId;
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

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

    public String getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(String wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }
}
