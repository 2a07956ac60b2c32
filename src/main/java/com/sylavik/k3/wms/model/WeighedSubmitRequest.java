/*
 * Holds one weighed submission: a list of BoxDto1 entries, a BigDecimal weight that keeps its
 * exact decimal scale, and a Boolean checkWeight that can be null as well as true or false.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;
import java.util.List;

public class WeighedSubmitRequest {
    private List<BoxDto1> list;
    private BigDecimal weight;
    private Boolean checkWeight;

    public List<BoxDto1> getList() {
        return this.list;
    }

    public void setList(List<BoxDto1> list) {
        this.list = list;
    }

    public BigDecimal getWeight() {
        return this.weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public Boolean getCheckWeight() {
        return this.checkWeight;
    }

    public void setCheckWeight(Boolean checkWeight) {
        this.checkWeight = checkWeight;
    }
}
