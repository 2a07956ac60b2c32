/*
 * Carries the inputs for a storage-place allocation request as a serializable bean: container,
 * customer, material, stock, order and supplier identifiers, material quality and brand, two date
 * strings, batch and project codes, twenty numbered batch slots, the cantAssignPlaceList strings
 * and a list of PlaceContainerCheckDto records. No method validates, converts or derives anything.
 * Each setter stores the given reference and each getter returns it, so an unset field reads as
 * null and callers decide every value.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets instances go through Java serialization only if the lists placed
 * in cantAssignPlaceList and placeContainerCheckDtos, and their elements, are serializable too;
 * otherwise writing the object throws NotSerializableException.
 */
public class AllotWareRequest implements Serializable {

    /**
     * Identifiers are plain strings with no format rule applied here, so an empty string and null
     * stay distinct values and are kept exactly as given.
     */
    private String containerId;
    private String custId;
    private String materialId;
    private String stockId;
    private String materialQuality;
    /**
     * Both dates are kept as text. Nothing here parses them or checks that one comes before the
     * other, so the format is whatever the caller sets.
     */
    private String proDate;
    private String expDate;
    private String batchCode;
    private String projectCode;
    private String orderId;
    private String supplierId;
    private String originalCustId;
    private String materialBrand;
    /**
     * batch1 to batch20 are twenty separate slots with separate accessors, not an array. Code that
     * fills them by position must call the matching setter for each index, and any slot left out
     * stays null.
     */
    private String batch1;
    private String batch2;
    private String batch3;
    private String batch4;
    private String batch5;
    private String batch6;
    private String batch7;
    private String batch8;
    private String batch9;
    private String batch10;
    private String batch11;
    private String batch12;
    private String batch13;
    private String batch14;
    private String batch15;
    private String batch16;
    private String batch17;
    private String batch18;
    private String batch19;
    private String batch20;
    /**
     * Declared without an access modifier, so classes in this package can read or replace the list
     * directly, bypassing the accessors below.
     */
    List<String> cantAssignPlaceList;

    /**
     * As with cantAssignPlaceList, the stored list is the caller's own instance, so later changes
     * to it through either side are visible to both.
     */
    private List<PlaceContainerCheckDto> placeContainerCheckDtos;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public String getProDate() {
        return proDate;
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public List<String> getCantAssignPlaceList() {
        return cantAssignPlaceList;
    }

    /**
     * Keeps the reference, not a copy; passing null clears the field rather than emptying a list.
     */
    public void setCantAssignPlaceList(List<String> cantAssignPlaceList) {
        this.cantAssignPlaceList = cantAssignPlaceList;
    }

    public String getBatch1() {
        return batch1;
    }

    public void setBatch1(String batch1) {
        this.batch1 = batch1;
    }

    public String getBatch2() {
        return batch2;
    }

    public void setBatch2(String batch2) {
        this.batch2 = batch2;
    }

    public String getBatch3() {
        return batch3;
    }

    public void setBatch3(String batch3) {
        this.batch3 = batch3;
    }

    public String getBatch4() {
        return batch4;
    }

    public void setBatch4(String batch4) {
        this.batch4 = batch4;
    }

    public String getBatch5() {
        return batch5;
    }

    public void setBatch5(String batch5) {
        this.batch5 = batch5;
    }

    public String getBatch6() {
        return batch6;
    }

    public void setBatch6(String batch6) {
        this.batch6 = batch6;
    }

    public String getBatch7() {
        return batch7;
    }

    public void setBatch7(String batch7) {
        this.batch7 = batch7;
    }

    public String getBatch8() {
        return batch8;
    }

    public void setBatch8(String batch8) {
        this.batch8 = batch8;
    }

    public String getBatch9() {
        return batch9;
    }

    public void setBatch9(String batch9) {
        this.batch9 = batch9;
    }

    public String getBatch10() {
        return batch10;
    }

    public void setBatch10(String batch10) {
        this.batch10 = batch10;
    }

    public String getBatch11() {
        return batch11;
    }

    public void setBatch11(String batch11) {
        this.batch11 = batch11;
    }

    public String getBatch12() {
        return batch12;
    }

    public void setBatch12(String batch12) {
        this.batch12 = batch12;
    }

    public String getBatch13() {
        return batch13;
    }

    public void setBatch13(String batch13) {
        this.batch13 = batch13;
    }

    public String getBatch14() {
        return batch14;
    }

    public void setBatch14(String batch14) {
        this.batch14 = batch14;
    }

    public String getBatch15() {
        return batch15;
    }

    public void setBatch15(String batch15) {
        this.batch15 = batch15;
    }

    public String getBatch16() {
        return batch16;
    }

    public void setBatch16(String batch16) {
        this.batch16 = batch16;
    }

    public String getBatch17() {
        return batch17;
    }

    public void setBatch17(String batch17) {
        this.batch17 = batch17;
    }

    public String getBatch18() {
        return batch18;
    }

    public void setBatch18(String batch18) {
        this.batch18 = batch18;
    }

    public String getBatch19() {
        return batch19;
    }

    public void setBatch19(String batch19) {
        this.batch19 = batch19;
    }

    public String getBatch20() {
        return batch20;
    }

    public void setBatch20(String batch20) {
        this.batch20 = batch20;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so callers iterating it should
     * check for null first.
     */
    public List<PlaceContainerCheckDto> getPlaceContainerCheckDtos() {
        return placeContainerCheckDtos;
    }

    public void setPlaceContainerCheckDtos(List<PlaceContainerCheckDto> placeContainerCheckDtos) {
        this.placeContainerCheckDtos = placeContainerCheckDtos;
    }

    /**
     * The accessors for originalCustId and materialBrand sit after the batch slots but behave like
     * every other pair, as a direct read and write of the field.
     */
    public String getOriginalCustId() {
        return originalCustId;
    }

    public void setOriginalCustId(String originalCustId) {
        this.originalCustId = originalCustId;
    }

    public String getMaterialBrand() {
        return materialBrand;
    }

    public void setMaterialBrand(String materialBrand) {
        this.materialBrand = materialBrand;
    }
}
