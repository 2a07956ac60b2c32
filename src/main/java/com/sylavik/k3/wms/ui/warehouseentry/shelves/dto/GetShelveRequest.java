/*
 * Paging parameters for a put-away task query; both are primitive ints, so unset values are sent
 * as 0.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

import java.io.Serializable;

/**
 * 上架任务分页请求
 */
public class GetShelveRequest implements Serializable {

    private int page;
    private int pageSize;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
