/*
 * Process-wide holder for one list of order id strings, created on first getInstance through the
 * holder-class idiom.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared list of order ids, read back after choosing orders.
 */
public class OrderIdCache {
    private List<String> orderIds;

    private OrderIdCache() {
        this.orderIds = new ArrayList<>();
    }

    private static class SingletonHolder{
        private static final OrderIdCache INSTANCE = new OrderIdCache();
    }
    public static OrderIdCache getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns the live list, not a copy, so every caller sees the others' changes.
     */
    public List<String> getOrderIds() {
        return orderIds;
    }
}
