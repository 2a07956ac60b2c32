/*
 * Result of a second sort for a pick list: the owners involved and the distribution entries for
 * its materials.
 */
package com.sylavik.k3.wms.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 二次分拣：拣货单的分拣物料
 */
public class TwicePickResponse {

    /** 货主 */
    private List<String> custIds;
    /**
     * Typed as ArrayList rather than List, so setPickDistributeInfoDtos accepts only an ArrayList.
     */
    private ArrayList<PickDistributeInfo> pickDistributeInfoDtos;

    public List<String> getCustIds() {
        return custIds;
    }

    public void setCustIds(List<String> custIds) {
        this.custIds = custIds;
    }

    public ArrayList<PickDistributeInfo> getPickDistributeInfoDtos() {
        return pickDistributeInfoDtos;
    }

    public void setPickDistributeInfoDtos(ArrayList<PickDistributeInfo> pickDistributeInfoDtos) {
        this.pickDistributeInfoDtos = pickDistributeInfoDtos;
    }
}
