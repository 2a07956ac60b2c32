/*
 * Asks for the location stock of one PN under one owner, returned one page at a time.
 */
package com.sylavik.k3.wms.model;

/**
 * 按 PN 查询库位库存（分页）
 */
public class PlaceStorageRequset {

    /** 货主编码 */
    private String custId;
    private String pn;
    /**
     * page and size are primitive ints, so they read 0 until set.
     */
    private int page;
    private int size;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
