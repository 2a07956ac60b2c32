/*
 * Paged stock query keyed by container number. The one-argument constructor sets only containerId,
 * so page and pageSize stay 0 until their setters run; the no-argument constructor leaves every
 * field unset.
 */
package com.sylavik.k3.wms.model;

/**
 * 库存查询（分页）
 */
public class StorageRequest {

    /** 容器号 */
    private String containerId;
    private int page;
    private int pageSize;

    public StorageRequest() {
    }

    public StorageRequest(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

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
