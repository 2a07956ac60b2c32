package com.sylavik.k3.wms.model;

/**
 * 库存查询（分页）
 */
public class StorageRequest {

    /** 库位 */
    private String placeId;
    private int page;
    private int pageSize;

    public StorageRequest() {
    }

    public StorageRequest(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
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
