/*
 * Wraps one list of TagConfigDto entries; the getter returns the stored list itself, which is null
 * until set.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;

import java.util.List;

/**
 * 描述：查询标签响应体
 */
public class QueryLabelResponse {

    private List<TagConfigDto> tagStoreList;

    public List<TagConfigDto> getTagStoreList() {
        return tagStoreList;
    }

    public void setTagStoreList(List<TagConfigDto> tagStoreList) {
        this.tagStoreList = tagStoreList;
    }
}
