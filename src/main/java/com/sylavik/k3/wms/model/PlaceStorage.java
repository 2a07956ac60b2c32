/*
 * Holds available stock for one place, material and customer. Serializable lets instances go
 * through Java serialization.
 */
package com.sylavik.k3.wms.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlaceStorage implements Serializable {

    private String placeId;
    /**
     * Gson maps the JSON key "aqty" to this field; as a BigDecimal the quantity keeps the exact
     * decimal digits that were parsed.
     */
    @SerializedName(value = "aqty")
    private BigDecimal aQty;
    private String materialId;
    private String custId;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public BigDecimal getaQty() {
        return aQty;
    }

    public void setaQty(BigDecimal aQty) {
        this.aQty = aQty;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
