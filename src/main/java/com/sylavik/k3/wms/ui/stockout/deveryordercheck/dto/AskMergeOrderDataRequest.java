/*
 * Serializable holder for a mergetag, a query text and a page number, each exposed through a
 * getter and setter with no checks.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

public class AskMergeOrderDataRequest implements Serializable {

    private String mergetag;

    private String queryParameter;
    /**
     * 当前页
     */

    private Integer page;

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }

    public String getQueryParameter() {
        return queryParameter;
    }

    public void setQueryParameter(String queryParameter) {
        this.queryParameter = queryParameter;
    }

    /**
     * May return null; no default page or lower bound is applied here, so zero or negative values
     * pass through unchanged.
     */
    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
