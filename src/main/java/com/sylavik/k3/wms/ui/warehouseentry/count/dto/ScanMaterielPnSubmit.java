/*
 * Carries one count order id and its result lines as a single payload. ScanMaterielActivity keeps
 * one instance in SubmitSession, adds lines to it across boxes, and uploads it whole.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 清点提交
 */
public class ScanMaterielPnSubmit implements Serializable {

    /**
     * 清点单号
     */
    private String checkId;
    /**
     * Lines for every box of the order. ScanMaterielActivity adds a box and material pair to this
     * list only once.
     */
    private List<WmRkCheckResult> checkItemList;

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public List<WmRkCheckResult> getCheckItemList() {
        return checkItemList;
    }

    public void setCheckItemList(List<WmRkCheckResult> checkItemList) {
        this.checkItemList = checkItemList;
    }
}
