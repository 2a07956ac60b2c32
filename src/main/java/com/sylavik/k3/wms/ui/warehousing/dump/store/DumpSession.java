/*
 * Holds state that several screens share, as one process-wide instance reached through
 * getInstance. The holder class creates that instance on first use. Fields are read and written
 * through plain getters and setters, with no synchronization. The class has no reset method, so a
 * value stays until a caller overwrites it. The two lists are created once and returned directly,
 * so callers change them in place.
 */
package com.sylavik.k3.wms.ui.warehousing.dump.store;

import com.sylavik.k3.wms.dbentity.TagActionDto1;
import com.sylavik.k3.wms.model.GetItoInfoResponse;
import com.sylavik.k3.wms.model.InnertransItem;
import com.sylavik.k3.wms.model.SubmitItoOnestep;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DumpSession {
    /**
     * getTagActions returns this same list, not a copy, and there is no setter, so one list
     * instance serves every caller for the life of the process.
     */
    private List<TagActionDto1> tagActions = new ArrayList<>();
    private List<String> scannedCodes = new ArrayList<>();
    private ScanMaterielResponse scanMaterielResponse;
    private InnertransItem innertransItem;
    private String barcode;
    private String sheetNo;
    private String sourceCode;
    private InnertransItem pendingItem;
    private GetItoInfoResponse itoInfo;
    private SubmitItoOnestep submitItoOnestep;
    /**
     * Starts at zero rather than null so a caller can add to it before any setTotalQty call.
     */
    private BigDecimal totalQty = BigDecimal.ZERO;

    /**
     * Private, so getInstance is the only way to get the object.
     */
    private DumpSession() {
    }

    public static DumpSession getInstance() {
        return InstanceHolder.instance;
    }

    public InnertransItem getInnertransItem() {
        return innertransItem;
    }

    public void setInnertransItem(InnertransItem innertransItem) {
        this.innertransItem = innertransItem;
    }

    public ScanMaterielResponse getScanMaterielResponse() {
        return scanMaterielResponse;
    }

    public void setScanMaterielResponse(ScanMaterielResponse scanMaterielResponse) {
        this.scanMaterielResponse = scanMaterielResponse;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getSheetNo() {
        return sheetNo;
    }

    public void setSheetNo(String sheetNo) {
        this.sheetNo = sheetNo;
    }

    public InnertransItem getPendingItem() {
        return pendingItem;
    }

    public void setPendingItem(InnertransItem pendingItem) {
        this.pendingItem = pendingItem;
    }

    public GetItoInfoResponse getItoInfo() {
        return itoInfo;
    }

    public void setItoInfo(GetItoInfoResponse itoInfo) {
        this.itoInfo = itoInfo;
    }

    public List<TagActionDto1> getTagActions() {
        return tagActions;
    }

    public List<String> getScannedCodes() {
        return scannedCodes;
    }

    public SubmitItoOnestep getSubmitItoOnestep() {
        return submitItoOnestep;
    }

    public void setSubmitItoOnestep(SubmitItoOnestep submitItoOnestep) {
        this.submitItoOnestep = submitItoOnestep;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    /**
     * Accepts null, which replaces the starting zero.
     */
    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    /**
     * The JVM initializes this holder class the first time getInstance reads it, and only once
     * even if threads race, so exactly one DumpSession is created and only when first needed.
     */
    private static class InstanceHolder {
        private static final DumpSession instance = new DumpSession();
    }
}
