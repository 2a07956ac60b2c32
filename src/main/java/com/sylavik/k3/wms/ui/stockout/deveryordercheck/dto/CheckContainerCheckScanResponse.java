/*
 * Pairs a completion flag with a list of CheckMaterialDto entries; both are stored as given, with
 * no defaults.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.util.List;

public class CheckContainerCheckScanResponse {
    private Boolean allFinished;
    private List<CheckMaterialDto> checkMaterialDtos;

    public Boolean getAllFinished() {
        // Boolean wrapper, so null is possible; unboxing it in a condition throws
        // NullPointerException.
        return allFinished;
    }

    public void setAllFinished(Boolean allFinished) {
        this.allFinished = allFinished;
    }

    public List<CheckMaterialDto> getCheckMaterialDtos() {
        return checkMaterialDtos;
    }

    public void setCheckMaterialDtos(List<CheckMaterialDto> checkMaterialDtos) {
        this.checkMaterialDtos = checkMaterialDtos;
    }
}
