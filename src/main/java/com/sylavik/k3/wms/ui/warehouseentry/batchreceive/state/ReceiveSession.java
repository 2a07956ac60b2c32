/*
 * Process-wide holder for the batch-receive flow's current state: the scan response, submit
 * parameters, selected order line and the scanned codes and identifiers. Screens share it through
 * getInstance and plain getters and setters. Nothing here resets or synchronizes the fields, so
 * values persist until overwritten, and writes from different threads have no ordering guarantee.
 */
package com.sylavik.k3.wms.ui.warehouseentry.batchreceive.state;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitInParamDto;

import java.util.List;

public class ReceiveSession {
    /**
     * The private constructor leaves getInstance as the only way to reach the shared instance.
     */
    private ReceiveSession() {
    }

    /**
     * Initialization-on-demand holder: the JVM creates the instance once, when getInstance first
     * touches this class.
     */
    private static class InstanceHolder {
        private static final ReceiveSession instance = new ReceiveSession();
    }

    public static ReceiveSession getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Objects are kept by reference as passed in; the setters do no copying or validation.
     */
    private ScanInWareOrderResponse scanResponse;
    private SubmitInParamDto submitParam;
    private PoItemDto poItem;
    private String poNo;
    private String custOrderNo;
    /**
     * batchNo starts as an empty string, so getBatchNo returns non-null before any setter runs;
     * the other strings start null.
     */
    private String batchNo = "";
    private String vendorCode;
    private String stockName;
    private String stockId;
    private String lineNo;
    private String containerCode;
    private String locationCode;
    private String materialNo;
    private String lotNo;
    private List<EnumDto> enumList;

    public ScanInWareOrderResponse getScanResponse() {
        return scanResponse;
    }

    public void setScanResponse(ScanInWareOrderResponse scanResponse) {
        this.scanResponse = scanResponse;
    }

    public SubmitInParamDto getSubmitParam() {
        return submitParam;
    }

    public void setSubmitParam(SubmitInParamDto submitParam) {
        this.submitParam = submitParam;
    }

    public String getPoNo() {
        return poNo;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public String getCustOrderNo() {
        return custOrderNo;
    }

    public void setCustOrderNo(String custOrderNo) {
        this.custOrderNo = custOrderNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public void setContainerCode(String containerCode) {
        this.containerCode = containerCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(String materialNo) {
        this.materialNo = materialNo;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public PoItemDto getPoItem() {
        return poItem;
    }

    public void setPoItem(PoItemDto poItem) {
        this.poItem = poItem;
    }

    public void setEnumList(List<EnumDto> enumList) {
        this.enumList = enumList;
    }
}
