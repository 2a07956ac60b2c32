/*
 * Serializable response holding one list of QueryMergetagDto entries.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;
import java.util.List;

public class AskMergeOrderDataResponse implements Serializable {
    /**
     * 单据数据
     */
    List<QueryMergetagDto> queryMergetagDtos;

    /**
     * The field has no access modifier, so code in the same package can also read or replace the
     * list directly, bypassing these accessors.
     */
    public List<QueryMergetagDto> getQueryMergetagDtos() {
        return queryMergetagDtos;
    }

    public void setQueryMergetagDtos(List<QueryMergetagDto> queryMergetagDtos) {
        this.queryMergetagDtos = queryMergetagDtos;
    }
}
