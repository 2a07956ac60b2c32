/*
 * Wraps the result list of QueryStockByLabelItem; the getter returns the stored list itself, which
 * is null until set.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 描述：根据标签编码查询库存
 */
public class QueryStockByLabelResponse {
    /**
     * 查询列表
     */
    private List<QueryStockByLabelItem> list;

    public List<QueryStockByLabelItem> getList() {
        return list;
    }

    public void setList(List<QueryStockByLabelItem> list) {
        this.list = list;
    }
}
