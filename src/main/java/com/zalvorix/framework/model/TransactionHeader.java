/*
 * A Gson-mapped request header holding a function code, an order id and a transaction code, the
 * last read from the JSON key "trasactionCode". Only the function code has a getter.
 */
package com.zalvorix.framework.model;

import com.google.gson.annotations.SerializedName;

/**
 * 通用请求包头
 *
 */
public class TransactionHeader<T> {
    /**
     * 功能码
     */
    @SerializedName("functionCode")
    private String functionCode;

    /**
     * 订单号
     */
    @SerializedName("orderId")
    private String orderId;
    /**
     * 事务码
     */
    @SerializedName("trasactionCode")
    private String transactionCode;

    public String getFunctionCode() {
        return functionCode;
    }
}
