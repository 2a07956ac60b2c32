/*
 * Holds the reply that says whether a waybill number is needed for an order. It has a numeric
 * result with a data string and a message, the mail number and how the waybill is obtained, and a
 * flag for entering packing material. Only getters and setters are here.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

/**
 * 是否需要运单号
 */
public class IfNeedTransOrderResponse implements Serializable {

    /**
     * This is a boxed Integer, so it is null when the reply lacks it, and unboxing it then throws
     * NullPointerException.
     */
    private Integer result;
    private String data;
    private String message;
    private String mailNo;
    //01/02/03 运单获取方式
    private String waybillGetWay;
    //是否录入包材编码
    private boolean packFlag;

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getWaybillGetWay() {
        return waybillGetWay;
    }

    public void setWaybillGetWay(String waybillGetWay) {
        this.waybillGetWay = waybillGetWay;
    }

    public boolean isPackFlag() {
        return packFlag;
    }

    public void setPackFlag(boolean packFlag) {
        this.packFlag = packFlag;
    }
}
