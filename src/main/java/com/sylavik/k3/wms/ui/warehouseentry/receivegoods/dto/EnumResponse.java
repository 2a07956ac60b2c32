/*
 * Wraps a list of EnumDto under enumDtoList, the same property name EnumList uses for EnumModel.
 * The list is null until it is set.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.util.List;

/**
 * @desription 枚举
 */

public class EnumResponse implements Serializable{

    private List<EnumDto> enumDtoList;

    public List<EnumDto> getEnumDtoList() {
        return enumDtoList;
    }

    public void setEnumDtoList(List<EnumDto> enumDtoList) {
        this.enumDtoList = enumDtoList;
    }

}
