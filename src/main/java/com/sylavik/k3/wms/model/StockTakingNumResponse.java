/*
 * Wraps the stock-take task numbers returned by the query; the list stays null until setTasklist
 * is called.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 盘点任务号列表
 */
public class StockTakingNumResponse {

    private List<String> tasklist;

    public List<String> getTasklist() {
        return tasklist;
    }

    public void setTasklist(List<String> tasklist) {
        this.tasklist = tasklist;
    }
}
