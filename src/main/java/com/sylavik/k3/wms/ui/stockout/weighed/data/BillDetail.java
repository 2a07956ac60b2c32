/*
 * Holds one waybill's details for reprinting as a Serializable Gson bean, with only getters and
 * setters and no logic of its own. Two fields carry explicit wire names, and the rest are read
 * under Gson's naming for the field names.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 运单详情（补打）
 */
public class BillDetail implements Serializable {

    // GetOrderBillDetail answers the bill under the names ReprintActivity.queryOrder reads
    @SerializedName("WaybillID")
    private String billId;
    /**
     * A missing PackageCount key leaves this at 0.
     */
    @SerializedName("PackageCount")
    private int packageCount;
    private int productType;
    //是否控货
    private boolean controlled;
    //次日入仓
    private boolean nextDayStorage;
    /**
     * Payment, e-commerce type, sender and receiver are kept as plain strings, with no parsing or
     * checking here.
     */
    private String paymentType;
    private String ecommerceType;
    private String sender;
    private String receiver;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public int getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public boolean isControlled() {
        return controlled;
    }

    public void setControlled(boolean controlled) {
        this.controlled = controlled;
    }

    public boolean isNextDayStorage() {
        return nextDayStorage;
    }

    public void setNextDayStorage(boolean nextDayStorage) {
        this.nextDayStorage = nextDayStorage;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getEcommerceType() {
        return ecommerceType;
    }

    public void setEcommerceType(String ecommerceType) {
        this.ecommerceType = ecommerceType;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }
}
