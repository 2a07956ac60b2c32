/*
 * Holds the owner id and name plus the PO list of a scanned order. ScanMaterielActivity reads it
 * from AppSession: it joins the PO ids for display, sends custId and those ids with each material
 * scan, and searches each PO's items for an open line.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 扫描入库单结果
 */
public class ScanInWareOrderResponse implements Serializable {

    private String custId;
    private String custName;
    /**
     * May be null; initView checks it before joining the PO ids.
     */
    private List<PoInfoDto> poInfoDtos;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public List<PoInfoDto> getPoInfoDtos() {
        return poInfoDtos;
    }

    public void setPoInfoDtos(List<PoInfoDto> poInfoDtos) {
        this.poInfoDtos = poInfoDtos;
    }
}
