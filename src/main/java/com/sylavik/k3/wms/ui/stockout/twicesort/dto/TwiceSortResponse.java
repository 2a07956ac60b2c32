/*
 * Serializable wrapper around a list of QueryPickDistributeDto results.
 */
package com.sylavik.k3.wms.ui.stockout.twicesort.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TwiceSortResponse implements Serializable {
    /**
     * Starts as an empty list, so the getter returns null only after null is passed to the setter.
     */
    List<QueryPickDistributeDto> queryPickDistributeDtos = new ArrayList<>();

    public List<QueryPickDistributeDto> getQueryPickDistributeDtos() {
        return queryPickDistributeDtos;
    }

    public void setQueryPickDistributeDtos(List<QueryPickDistributeDto> queryPickDistributeDtos) {
        this.queryPickDistributeDtos = queryPickDistributeDtos;
    }
}
