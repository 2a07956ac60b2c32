/*
 * Holds one temporary pallet item: an id, four BigDecimal quantities and a map of confirmed
 * quantities keyed by string.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;
import java.util.HashMap;

public class TempPalletsItemsModel {
    private Long id;
    /**
     * Every quantity starts null rather than zero, so arithmetic on an unset value throws
     * NullPointerException.
     */
    private BigDecimal qty;
    private BigDecimal aqty;
    private BigDecimal mqty;
    private BigDecimal mdqty;
    /**
     * The getter returns this map itself, not a copy, so changes made through it change this
     * object; it is null until setConfirmedQty is called.
     */
    private HashMap<String,BigDecimal> confirmedQty;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getAqty() {
        return aqty;
    }

    public void setAqty(BigDecimal aqty) {
        this.aqty = aqty;
    }

    public BigDecimal getMqty() {
        return mqty;
    }

    public void setMqty(BigDecimal mqty) {
        this.mqty = mqty;
    }

    public BigDecimal getMdqty() {
        return mdqty;
    }

    public void setMdqty(BigDecimal mdqty) {
        this.mdqty = mdqty;
    }

    public HashMap<String, BigDecimal> getConfirmedQty() {
        return confirmedQty;
    }

    public void setConfirmedQty(HashMap<String, BigDecimal> confirmedQty) {
        this.confirmedQty = confirmedQty;
    }
}
