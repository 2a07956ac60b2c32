/*
 * Holds six string fields, each null until set and reached only through its own getter and setter;
 * none is validated or trimmed.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class QueryMergetagDto implements Serializable {

    /**
     * doId and mergetag are independent strings, and nothing here enforces any link between them.
     */
    private String doId;
    private String mergetag;
    private String custName;
    private String trafficNum;
    /**
     * custOrderIdList is a single String, not a List, so several ids would share one string whose
     * format is set by whoever fills it.
     */
    private String custOrderIdList;
    private String serviceName;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDoId() {
        return doId;
    }
    public void setDoId(String doId) {
        this.doId = doId;
    }

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getTrafficNum() {
        return trafficNum;
    }

    public void setTrafficNum(String trafficNum) {
        this.trafficNum = trafficNum;
    }

    public String getCustOrderIdList() {
        return custOrderIdList;
    }

    public void setCustOrderIdList(String custOrderIdList) {
        this.custOrderIdList = custOrderIdList;
    }
}
