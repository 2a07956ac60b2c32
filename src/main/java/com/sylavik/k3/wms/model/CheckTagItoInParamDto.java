/*
 * Wraps a list of TagDto objects from the receiving screen's dto package, stored and returned as
 * the same list reference.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagDto;
import java.util.List;

/**
 * 移库标签校验
 */
public class CheckTagItoInParamDto {

    private List<TagDto> tagDtos;

    public List<TagDto> getTagDtos() {
        return tagDtos;
    }

    public void setTagDtos(List<TagDto> tagDtos) {
        this.tagDtos = tagDtos;
    }
}
