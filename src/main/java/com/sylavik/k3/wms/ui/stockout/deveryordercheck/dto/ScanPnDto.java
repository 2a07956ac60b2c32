/*
 * Aggregates the state of a scan: carrier id and name, three BigDecimal totals, lists of order
 * items, material infos, finished DOIDs, tag configs and customer-material entries, a label
 * storage, a grid id, an allFinished flag and a result code. It is the payload of
 * MotifyNumResponse, PxCodeConfirmResponse and ScanPnResponse. Three lists start as empty
 * ArrayLists and allFinished starts false, while tagConfigDtos and custMaterPnList start null, so
 * readers must null-check those two. Getters return the stored lists themselves, so adding to them
 * changes this object.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ScanPnDto implements Serializable {

    private String carrierId;
    private String carrierName;
    /**
     * The totals start null rather than zero, so code that sums or compares them must handle the
     * unset case.
     */
    private BigDecimal sumQty;
    private BigDecimal sumCheckQty;
    private BigDecimal scanQty;
    /**
     * Starting as an empty list lets callers add items without first creating a list, but the
     * setter can still replace it with null.
     */
    private List<ScanOrderItemDto> scanOrderItemDtos = new ArrayList<>();
    private List<ScanMatInfoDto> scanMatInfoDtos = new ArrayList<>();
    private WmLabelStorage labelStorage;
    private List<String> finishedDOID = new ArrayList<>();
    /**
     * Has package access and defaults to null, unlike the initialised lists around it.
     */
    List<TagConfigDto> tagConfigDtos;
    /**
     * Boxed and settable to null; unboxing a nulled flag in a condition throws
     * NullPointerException.
     */
    private Boolean allFinished = false;
    private Integer gridId;
    private String  resultCode;

    public Boolean getAllFinished() {
        return allFinished;
    }

    public void setAllFinished(Boolean allFinished) {
        this.allFinished = allFinished;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public WmLabelStorage getLabelStorage() {
        return labelStorage;
    }

    public void setLabelStorage(WmLabelStorage labelStorage) {
        this.labelStorage = labelStorage;
    }

    public List<BaCustMaterPNDto> getCustMaterPnList() {
        return custMaterPnList;
    }

    public void setCustMaterPnList(List<BaCustMaterPNDto> custMaterPnList) {
        this.custMaterPnList = custMaterPnList;
    }

    /**
     * Declared after its accessors, which Java allows; it defaults to null.
     */
    private List<BaCustMaterPNDto> custMaterPnList;

    public Integer getGridId() {
        return gridId;
    }

    public void setGridId(Integer gridId) {
        this.gridId = gridId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public BigDecimal getSumQty() {
        return sumQty;
    }

    public void setSumQty(BigDecimal sumQty) {
        this.sumQty = sumQty;
    }

    public BigDecimal getSumCheckQty() {
        return sumCheckQty;
    }

    public void setSumCheckQty(BigDecimal sumCheckQty) {
        this.sumCheckQty = sumCheckQty;
    }

    public BigDecimal getScanQty() {
        return scanQty;
    }

    public void setScanQty(BigDecimal scanQty) {
        this.scanQty = scanQty;
    }

    public List<ScanOrderItemDto> getScanOrderItemDtos() {
        return scanOrderItemDtos;
    }

    public void setScanOrderItemDtos(List<ScanOrderItemDto> scanOrderItemDtos) {
        this.scanOrderItemDtos = scanOrderItemDtos;
    }

    public List<ScanMatInfoDto> getScanMatInfoDtos() {
        return scanMatInfoDtos;
    }

    public void setScanMatInfoDtos(List<ScanMatInfoDto> scanMatInfoDtos) {
        this.scanMatInfoDtos = scanMatInfoDtos;
    }

    public List<String> getFinishedDOID() {
        return finishedDOID;
    }

    public void setFinishedDOID(List<String> finishedDOID) {
        this.finishedDOID = finishedDOID;
    }

    public List<TagConfigDto> getTagConfigDtos() {
        return tagConfigDtos;
    }

    public void setTagConfigDtos(List<TagConfigDto> tagConfigDtos) {
        this.tagConfigDtos = tagConfigDtos;
    }
}
