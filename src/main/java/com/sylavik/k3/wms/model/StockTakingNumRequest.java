/*
 * Carries a stock-take task number with paging values. Both ints default to 0 when unset, so a
 * caller that never calls setLimit sends a limit of 0.
 */
package com.sylavik.k3.wms.model;

/**
 * 盘点任务号查询（offset 为页码）
 */
public class StockTakingNumRequest {

    /** 盘点任务号 */
    private String iotaskid;
    /** 页码 */
    private int offset;
    /** 每页条数 */
    private int limit;

    public String getIotaskid() {
        return iotaskid;
    }

    public void setIotaskid(String iotaskid) {
        this.iotaskid = iotaskid;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
