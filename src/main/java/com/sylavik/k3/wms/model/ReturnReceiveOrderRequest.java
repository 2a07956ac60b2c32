/*
 * Query for the return receiving orders of one warehouse and partner, returned one page at a time.
 */
package com.sylavik.k3.wms.model;

/**
 * 退货收货单查询
 */
public class ReturnReceiveOrderRequest {

    /** 仓库号 */
    private String houseId;
    /** 厂商 */
    private String partnerId;
    /** 页码 */
    private int pageIndex;
    /** 每页条数 */
    private int pageSize;

    /**
     * This is the only constructor, so every instance starts with a warehouse, partner and page,
     * and the page size is fixed at 20 here. For example, new ReturnReceiveOrderRequest(h, p, 2)
     * gives pageIndex 2 and pageSize 20. Only setPageSize changes the size afterwards.
     */
    public ReturnReceiveOrderRequest(String houseId, String partnerId, int pageIndex) {
        this.houseId = houseId;
        this.partnerId = partnerId;
        this.pageIndex = pageIndex;
        this.pageSize = 20;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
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
