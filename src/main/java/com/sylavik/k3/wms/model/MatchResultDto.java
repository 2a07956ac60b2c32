package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * Holds a match result made of the auto-check flag, a list of DoMatchItems and a pick order id,
 * each with a plain getter and setter.
 */
public class MatchResultDto{
    /*是否需要匹配*/
    private Boolean needAutoCheck;
    /*匹配数量明细*/
    private List<DoMatchItems> doMatchs;
    /*拣货单Id*/
    private String pickOrderId;

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    /**
     * Returns a boxed Boolean that is null until set; testing it directly in an if unboxes it and
     * throws NullPointerException on null.
     */
    public Boolean getNeedAutoCheck() {
        return needAutoCheck;
    }

    public void setNeedAutoCheck(Boolean needAutoCheck) {
        this.needAutoCheck = needAutoCheck;
    }

    public List<DoMatchItems> getDoMatchs() {
        return doMatchs;
    }

    public void setDoMatchs(List<DoMatchItems> doMatchs) {
        this.doMatchs = doMatchs;
    }
}
