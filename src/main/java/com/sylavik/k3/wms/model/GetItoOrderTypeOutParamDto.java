/*
 * Response carrying the transfer order types as a list of EnumDto entries. The field has package
 * access, so classes in this package can read it without the getter.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;

import java.util.List;

public class GetItoOrderTypeOutParamDto {
    List<EnumDto> list;

    public List<EnumDto> getList() {
        return list;
    }

    public void setList(List<EnumDto> list) {
        this.list = list;
    }
}
