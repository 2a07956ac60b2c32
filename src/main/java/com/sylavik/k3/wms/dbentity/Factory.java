/*
 * Holds one customer record: a local Long id plus the customer's id and name. The no-argument
 * constructor leaves every field null.
 */
package com.sylavik.k3.wms.dbentity;

/**
 * 所属工厂（客户）
 */
public class Factory {
    private Long id;
    private String custId;
    private String custName;

    public Factory(Long id, String custId, String custName) {
        this.id = id;
        this.custId = custId;
        this.custName = custName;
    }

    public Factory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * Returns only the name, so anything that displays these entities through toString shows the
     * customer name. It returns null when custName is null.
     */
    @Override
    public String toString() {
        return custName;
    }
}
