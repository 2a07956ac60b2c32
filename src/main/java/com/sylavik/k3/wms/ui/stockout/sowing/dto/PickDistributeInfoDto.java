/*
 * Serializable row for the distribution list, holding a quantity, a merge-order tag and a customer
 * name. PickDistributeAdapter reads exactly these three values to fill each row.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class PickDistributeInfoDto implements Serializable {
    /**
     * Exact BigDecimal quantity; the adapter formats it through NumberUtils.formatDecimal before
     * display.
     */
    private BigDecimal qty;
    private String mergetag;//合单标记
    private String serviceName;//客户名称

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
