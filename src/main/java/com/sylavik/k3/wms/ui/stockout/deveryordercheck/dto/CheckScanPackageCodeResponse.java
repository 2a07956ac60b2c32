/*
 * Returns the outcome of a package-code check: an allFinished flag and a list of CheckMaterialDto
 * rows, both stored by reference with no logic.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.util.List;

public class CheckScanPackageCodeResponse {
    /**
     * This is a boxed Boolean, so it can be null, and an if test on it throws NullPointerException
     * when unset.
     */
    private Boolean allFinished;

    private List<CheckMaterialDto> checkMaterialDtos;

    public List<CheckMaterialDto> getCheckMaterialDtos() {
        return checkMaterialDtos;
    }

    public void setCheckMaterialDtos(List<CheckMaterialDto> checkMaterialDtos) {
        this.checkMaterialDtos = checkMaterialDtos;
    }

    public Boolean getAllFinished() {
        return allFinished;
    }

    public void setAllFinished(Boolean allFinished) {
        this.allFinished = allFinished;
    }
}
