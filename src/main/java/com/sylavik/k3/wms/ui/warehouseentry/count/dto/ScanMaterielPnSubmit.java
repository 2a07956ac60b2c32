package com.sylavik.k3.wms.ui.warehouseentry.count.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 清点提交
 */
public class ScanMaterielPnSubmit implements Serializable {

    private List<WmRkCheckResult> checkItemList;

    public List<WmRkCheckResult> getCheckItemList() {
        return checkItemList;
    }

    public void setCheckItemList(List<WmRkCheckResult> checkItemList) {
        this.checkItemList = checkItemList;
    }
}
