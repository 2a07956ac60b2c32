/*
 * Wraps the TagDto entries to check; the setter keeps the caller's list itself, so later edits to
 * it are visible through getTagDtos.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 入库标签校验参数
 */
public class CheckTagRKInParamDto implements Serializable {

    private List<TagDto> tagDtos;

    public List<TagDto> getTagDtos() {
        return tagDtos;
    }

    public void setTagDtos(List<TagDto> tagDtos) {
        this.tagDtos = tagDtos;
    }
}
