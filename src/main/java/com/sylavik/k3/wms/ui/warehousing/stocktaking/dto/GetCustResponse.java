/*
 * Wraps a list of Factory entries, stored and returned by reference and null until set.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import com.sylavik.k3.wms.dbentity.Factory;

import java.util.List;

public class GetCustResponse {

    private List<Factory> custList;

    public List<Factory> getCustList() {
        return custList;
    }

    public void setCustList(List<Factory> custList) {
        this.custList = custList;
    }
}
