/*
 * A Gson-mapped envelope for an API reply: the JSON keys "result", "message" and "data" fill the
 * success flag, the message and the typed body. There are no setters, so values come only from
 * deserialization, and missing keys leave false or null.
 */
package com.zalvorix.framework.model;

import com.google.gson.annotations.SerializedName;

/**
 * Api返回的结果，成功 or 错误
 */
public final class ApiResponse<T> {

    /**
     * 是否成功
     */
    @SerializedName("result")
    private boolean success;
    /**
     * 描述
     */
    @SerializedName("message")
    private String message;
    /**
     * body
     */
    @SerializedName("data")
    private T data;

    /**
     * 是否成功
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * 返回的描述信息
     */
    public String getMessage() {
        return message;
    }

    /**
     * 返回的 body
     */
    public T getData() {
        return data;
    }

}
