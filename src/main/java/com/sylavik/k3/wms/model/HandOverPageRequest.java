/*
 * Pages through handover orders, with both constructors setting the page size to 20.
 */
package com.sylavik.k3.wms.model;

/**
 * 分页请求（每页 20 条）
 */
public class HandOverPageRequest {

    /** 页码 */
    private int pageIndex;
    /** 每页条数 */
    private int pageSize;

    /**
     * pageIndex stays 0 here; only setPageSize can change the size from 20.
     */
    public HandOverPageRequest() {
        this.pageSize = 20;
    }

    /**
     * For example, new HandOverPageRequest(3) yields pageIndex 3 and pageSize 20.
     */
    public HandOverPageRequest(int pageIndex) {
        this.pageIndex = pageIndex;
        this.pageSize = 20;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
