/*
 * Outcome of a weighing submit, a flag plus a message. result is a Boolean object, so it can be
 * null as well as true or false.
 */
package com.sylavik.k3.wms.model;

/**
 * 称重提交结果
 */
public class WeighedSubmitResponse {

    private Boolean result;
    private String message;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
