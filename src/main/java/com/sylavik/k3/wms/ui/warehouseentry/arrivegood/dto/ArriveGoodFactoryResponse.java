/*
 * Factory lookup result: custName is shown as the factory name, and funAreaList fills the
 * receiving-station spinner, whose selected entry's area id becomes the platform code.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto;

import java.io.Serializable;
import java.util.List;

public class ArriveGoodFactoryResponse implements Serializable {

    private String custName;
    private List<FuncAreaDto> funAreaList;

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public List<FuncAreaDto> getFunAreaList() {
        return funAreaList;
    }

    public void setFunAreaList(List<FuncAreaDto> funAreaList) {
        this.funAreaList = funAreaList;
    }

}
