/*
 * Submits a transfer without an order as two strings, a header and its items.
 */
package com.sylavik.k3.wms.model;

/**
 * 无单转储提交（单头与明细为 JSON 文本）
 */
public class NoOrderDumpSubmitRequest {

    /** 单头 */
    private String order;
    /** 明细 */
    private String items;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Stored exactly as given; nothing here checks that the text parses.
     */
    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
