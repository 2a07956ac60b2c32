/*
 * Returns the outbound orders found for a scanned order number, wrapped in a code, a message and a
 * list.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * KMJ 单据
 */
public class KMJScanResponse {

    /**
     * A primitive int, so an absent code reads as 0; this class attaches no meaning to any value.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each row pairs an outbound order number with the external order numbers. custOrderIdList is
     * a single String rather than a List, so several numbers, if present, arrive together in that
     * one string.
     */
    public static class DataBean {

        /** 出库单号 */
        private String doId;
        /** 外部单据号 */
        private String custOrderIdList;

        public String getDoId() {
            return doId;
        }

        public void setDoId(String doId) {
            this.doId = doId;
        }

        public String getCustOrderIdList() {
            return custOrderIdList;
        }

        public void setCustOrderIdList(String custOrderIdList) {
            this.custOrderIdList = custOrderIdList;
        }
    }
}
