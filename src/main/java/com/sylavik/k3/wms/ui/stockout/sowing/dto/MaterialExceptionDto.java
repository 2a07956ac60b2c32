/*
 * Serializable record naming one pick item by id and the quantity of it that was not picked; both
 * values are stored as set.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class MaterialExceptionDto implements Serializable {

    Long pickitemId;
    /**
     * BigDecimal, so the not-picked quantity can hold fractional amounts exactly; null when unset,
     * not zero.
     */
    BigDecimal noPickQty;

    public Long getPickitemId() {
        return pickitemId;
    }

    public void setPickitemId(Long pickitemId) {
        this.pickitemId = pickitemId;
    }

    public BigDecimal getNoPickQty() {
        return noPickQty;
    }

    public void setNoPickQty(BigDecimal noPickQty) {
        this.noPickQty = noPickQty;
    }
}
