/*
 * Pairs a list of BoxDto1 items with a single customer name, weight flag and weight. These three
 * fields repeat those of WeighedGetOrderDataResponse but are declared here rather than inherited,
 * so the two classes share no common type.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;
import java.util.List;

public class WeighedGetPickOrderDataResponse {

    /**
     * The list stays null until it is set and is stored by reference, not copied.
     */
    private List<BoxDto1> list;

    private String custName;
    private Boolean weightFlag;
    private BigDecimal weight;


    public List<BoxDto1> getList() {
        return list;
    }

    public void setList(List<BoxDto1> list) {
        this.list = list;
    }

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
