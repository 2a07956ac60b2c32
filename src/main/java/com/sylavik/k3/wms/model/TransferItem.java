/*
 * Serializable record of one transfer order, linking the transfer number to its outbound order and
 * to the owners the goods move out of and into. Being Serializable, it can travel as an Intent or
 * Bundle extra, and since all four fields are Strings, nothing extra is needed to serialize it.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

/**
 * 转储单
 */
public class TransferItem implements Serializable {

    /** 转储单号 */
    private String transferId;
    /** 出库单号 */
    private String outOrderId;
    /** 转出货主 */
    private String outCustId;
    /** 转入货主 */
    private String inCustId;

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getOutCustId() {
        return outCustId;
    }

    public void setOutCustId(String outCustId) {
        this.outCustId = outCustId;
    }

    public String getInCustId() {
        return inCustId;
    }

    public void setInCustId(String inCustId) {
        this.inCustId = inCustId;
    }
}
