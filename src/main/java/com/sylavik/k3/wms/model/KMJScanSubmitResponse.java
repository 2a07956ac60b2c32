/*
 * Result of a KMJ check submission: only a code and a message, with the code reading 0 when
 * absent.
 */
package com.sylavik.k3.wms.model;

/**
 * KMJ 复核提交返回
 */
public class KMJScanSubmitResponse {

    private int code;
    private String msg;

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
}
