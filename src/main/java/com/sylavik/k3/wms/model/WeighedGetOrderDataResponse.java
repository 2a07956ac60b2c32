/*
 * Adds a weight, a weight flag and a customer name to everything inherited from BoxDto1.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;

public class WeighedGetOrderDataResponse extends BoxDto1 {

    /**
     * weight is a BigDecimal, so decimal values keep their exact digits; weightFlag is a boxed
     * Boolean that can be null as well as true or false.
     */
    private BigDecimal weight;
    private Boolean weightFlag;
    private String custName;


    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public Boolean getWeightFlag() {
        return weightFlag;
    }

    public void setWeightFlag(Boolean weightFlag) {
        this.weightFlag = weightFlag;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }
}
