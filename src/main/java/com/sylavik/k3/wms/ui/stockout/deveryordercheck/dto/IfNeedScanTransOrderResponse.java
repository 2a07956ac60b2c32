/*
 * Answers with one boxed Boolean, needScanTrafficNum, which can be null as well as true or false,
 * so a null check is needed before unboxing.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class IfNeedScanTransOrderResponse {

    private Boolean needScanTrafficNum;

    public Boolean getNeedScanTrafficNum() {
        return needScanTrafficNum;
    }

    public void setNeedScanTrafficNum(Boolean needScanTrafficNum) {
        this.needScanTrafficNum = needScanTrafficNum;
    }
}
