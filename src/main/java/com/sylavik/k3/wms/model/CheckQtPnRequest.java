/*
 * Holds a pn and a custId, both set together by the only constructor and changeable through the
 * setters.
 */
package com.sylavik.k3.wms.model;

/**
 * WMS 验证货品和客户
 */
public class CheckQtPnRequest {
    /**
     * 货品ID
     */
    private String pn;
    /**
     * 客户ID
     */
    private String custId;

    /**
     * The arguments come in the order pn then custId. Swapping them compiles without error,
     * because both are Strings.
     */
    public CheckQtPnRequest(String pn, String custId) {
        this.pn = pn;
        this.custId = custId;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
