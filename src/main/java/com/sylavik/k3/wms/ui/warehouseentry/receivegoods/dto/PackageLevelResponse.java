/*
 * Wraps a list of CustMaterPackageDto that is null until setList is called.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.util.List;

public class PackageLevelResponse {

    private List<CustMaterPackageDto> list;
    public List<CustMaterPackageDto> getList() {
        return list;
    }
    public void setList(List<CustMaterPackageDto> list) {
        this.list = list;
    }
}
