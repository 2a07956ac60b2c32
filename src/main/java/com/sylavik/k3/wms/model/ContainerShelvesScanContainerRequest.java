/*
 * Carries the paging query for containers waiting to be shelved: a container number filter plus a
 * page index and page size.
 */
package com.sylavik.k3.wms.model;

/**
 * 容器上架：查询待上架容器（分页）
 */
public class ContainerShelvesScanContainerRequest {

    /** 容器号 */
    private String containerId;
    /**
     * Both paging fields are primitives, so an index or size that is never set defaults to 0
     * rather than being left empty.
     */
    private int pageIndex;
    private int pageSize;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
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
