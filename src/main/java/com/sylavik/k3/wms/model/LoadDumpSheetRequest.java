/*
 * Pages through transfer orders by page index and page size.
 */
package com.sylavik.k3.wms.model;

/**
 * 转储单查询（分页）
 */
public class LoadDumpSheetRequest {

    /**
     * An Integer, unlike pageSize, so it can be left null, whereas a pageSize that is never set
     * reads as 0.
     */
    private Integer pageIndex;
    private int pageSize;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
