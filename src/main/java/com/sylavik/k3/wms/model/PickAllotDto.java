/*
 * One allotment row for picking: an order id, grid id and waybill number, the quantity to take,
 * the quantity already taken and a chosen flag; it implements Serializable and holds no logic.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class PickAllotDto implements Serializable {
    private String doId;
    private String gridId;
    private String mailNo;
    /**
     * qty and alreadyQty are BigDecimal and null until set; nothing here keeps alreadyQty at or
     * below qty.
     */
    private BigDecimal qty;//领取数量
    private BigDecimal alreadyQty;//已领取
    /**
     * Primitive boolean, so a new row starts unchosen.
     */
    private boolean choosed;

    public String getGridId() {
        return gridId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getAlreadyQty() {
        return alreadyQty;
    }

    public void setAlreadyQty(BigDecimal alreadyQty) {
        this.alreadyQty = alreadyQty;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }
}
