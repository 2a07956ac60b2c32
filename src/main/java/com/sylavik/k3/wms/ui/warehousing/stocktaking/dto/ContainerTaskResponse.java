/*
 * Carries a list of WmIoSubtaskItemForInputDto items in one package-private field, which
 * same-package code can read directly or through the accessors.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;
import java.util.List;

public class ContainerTaskResponse implements Serializable {

    List<WmIoSubtaskItemForInputDto> wmIoSubtaskItems;

    public List<WmIoSubtaskItemForInputDto> getWmIoSubtaskItems() {
        return wmIoSubtaskItems;
    }

    public void setWmIoSubtaskItems(List<WmIoSubtaskItemForInputDto> wmIoSubtaskItems) {
        this.wmIoSubtaskItems = wmIoSubtaskItems;
    }
}
