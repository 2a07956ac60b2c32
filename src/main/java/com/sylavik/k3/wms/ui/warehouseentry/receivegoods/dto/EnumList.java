/*
 * Wraps a list of EnumModel under the property name enumDtoList. The list is null until it is set.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.util.List;

public class EnumList implements Serializable {

    private List<EnumModel> enumDtoList;

    public List<EnumModel> getEnumDtoList() {
        return enumDtoList;
    }

    public void setEnumDtoList(List<EnumModel> enumDtoList) {
        this.enumDtoList = enumDtoList;
    }
}
