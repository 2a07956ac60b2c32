/*
 * Keeps one shared instance that holds the current order data, pick order data and order number,
 * so one part of the app can read what another part set.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.data;

import com.sylavik.k3.wms.model.WeighedGetOrderDataResponse;
import com.sylavik.k3.wms.model.WeighedGetPickOrderDataResponse;

public class WeighedDataHolder {

    private WeighedGetOrderDataResponse orderData;
    private WeighedGetPickOrderDataResponse pickOrderData;
    private String orderNo;

    /**
     * Private, so getInstance is the only way to reach the instance.
     */
    private WeighedDataHolder() {
    }

    public static WeighedDataHolder getInstance() {
        return WeighedDataHolder.SingletonHolder.INSTANCE;
    }

    /**
     * Each getter returns null until its setter is called, and a value stays until it is replaced,
     * for as long as the process lives.
     */
    public WeighedGetOrderDataResponse getOrderData() {
        return orderData;
    }

    public void setOrderData(WeighedGetOrderDataResponse orderData) {
        this.orderData = orderData;
    }

    public WeighedGetPickOrderDataResponse getPickOrderData() {
        return pickOrderData;
    }

    public void setPickOrderData(WeighedGetPickOrderDataResponse pickOrderData) {
        this.pickOrderData = pickOrderData;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * SingletonHolder is loaded on the first execution of WeighedDataHolder.getInstance()
     * or the first access to SingletonHolder.INSTANCE, not before.
     */
    private static class SingletonHolder {
        private static final WeighedDataHolder INSTANCE = new WeighedDataHolder();
    }
}
