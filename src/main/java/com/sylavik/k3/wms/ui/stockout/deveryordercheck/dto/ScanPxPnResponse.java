/*
 * Carries a list of WmMaterialStuffingDto; the field has package access, so same-package code can
 * read or replace it without the accessors.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;
import java.util.List;

public class ScanPxPnResponse implements Serializable {
    List<WmMaterialStuffingDto> wmMaterialStuffingDtos;

    public List<WmMaterialStuffingDto> getWmMaterialStuffingDtos() {
        return wmMaterialStuffingDtos;
    }

    public void setWmMaterialStuffingDtos(List<WmMaterialStuffingDto> wmMaterialStuffingDtos) {
        this.wmMaterialStuffingDtos = wmMaterialStuffingDtos;
    }
}
