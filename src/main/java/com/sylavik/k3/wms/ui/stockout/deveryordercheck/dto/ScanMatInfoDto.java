/*
 * Serves as an element of ScanPnDto's scanMatInfoDtos list, holding five BigDecimal quantities,
 * three string ids and a BaMaterial. No field is computed from another here, so lackqty is not
 * derived from qty and scanQty, and whoever fills the object must keep the quantities consistent.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class ScanMatInfoDto implements Serializable {
    /**
     * Every quantity field starts null rather than zero, so arithmetic on an unset one, such as
     * sumQty.subtract(scanQty), throws NullPointerException.
     */
    private BigDecimal sumQty;
    private BigDecimal sumCheckQty;
    private BigDecimal scanQty;
    private BigDecimal qty;
    private String matId;
    private String custId;
    private BigDecimal lackqty;
    private String extMaterialId;
    /**
     * This field is not transient, so Java serialization of this object succeeds only if the
     * BaMaterial held here is Serializable.
     */
    private BaMaterial material;

    public String getMatId() {
        return matId;
    }

    public void setMatId(String matId) {
        this.matId = matId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getLackqty() {
        return lackqty;
    }

    public void setLackqty(BigDecimal lackqty) {
        this.lackqty = lackqty;
    }

    public BaMaterial getMaterial() {
        return material;
    }

    public void setMaterial(BaMaterial material) {
        this.material = material;
    }

    public BigDecimal getSumQty() {
        return sumQty;
    }

    public void setSumQty(BigDecimal sumQty) {
        this.sumQty = sumQty;
    }

    public BigDecimal getSumCheckQty() {
        return sumCheckQty;
    }

    public void setSumCheckQty(BigDecimal sumCheckQty) {
        this.sumCheckQty = sumCheckQty;
    }

    public BigDecimal getScanQty() {
        return scanQty;
    }

    public void setScanQty(BigDecimal scanQty) {
        this.scanQty = scanQty;
    }

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }
}
