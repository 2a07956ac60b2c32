/*
 * Request for one scan on a delivery order: the order id, the scanned text, a numeric type, and
 * two maps keyed by string, one to id lists and one to BigDecimal quantities.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * 订单详情扫描
 */
public class PhysicalDeliveryScanRequest {
    private String doId;
    private String text;  //容器号 or 运单号
    /**
     * Primitive int, so an unset type is sent as 0, outside the two listed values.
     */
    private int type;//1：子运单扫描 2 : 残次品处理

    /**
     * Both maps are stored and returned as given, with no copy.
     */
    private HashMap<String, List<String>> useId;
    private HashMap<String, BigDecimal> useQty;

    public HashMap<String, BigDecimal> getUseQty() {
        return useQty;
    }

    public void setUseQty(HashMap<String, BigDecimal> useQty) {
        this.useQty = useQty;
    }

    public HashMap<String, List<String>> getUseId() {
        return useId;
    }

    public void setUseId(HashMap<String, List<String>> useId) {
        this.useId = useId;
    }

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
