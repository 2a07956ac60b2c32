/*
 * Generic single-page result, where total counts every matching row and data holds only the rows
 * of this page; for example, total can be 45 while data holds 20 rows.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 分页数据
 */
public class PageListDto<T> {

    /** 总条数 */
    private int total;
    private List<T> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
