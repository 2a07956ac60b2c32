/*
 * Carries a parent package code and a customer ID for a package-code scan; both are plain strings,
 * null until set, with no validation.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

public class ReceiveScanPackageCodeRequest {

    //父包装码
    private String parentPackId;
    //客户ID
    private String custId;


    public String getParentPackId() {
        return parentPackId;
    }

    public void setParentPackId(String parentPackId) {
        this.parentPackId = parentPackId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

}
