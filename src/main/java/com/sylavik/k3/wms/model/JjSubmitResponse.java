/*
 * Returns a handoverNo as a String, unlike the Long in JjSubmitRequest, plus a msg; both fields
 * are package-private, so same-package code can skip the accessors.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

public class JjSubmitResponse implements Serializable {

    String handoverNo;
    String msg;

    public String getHandoverNo() {
        return handoverNo;
    }

    public void setHandoverNo(String handoverNo) {
        this.handoverNo = handoverNo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
