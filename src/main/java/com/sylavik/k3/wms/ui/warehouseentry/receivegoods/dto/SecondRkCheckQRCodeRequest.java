/*
 * Wraps one list of TagDto entries; the field is package-private, so code in this package can read
 * it without the getter.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.util.List;

public class SecondRkCheckQRCodeRequest {

    /**
     * 二维码
     */
    List<TagDto> tagGroupRKParamList;

    public List<TagDto> getTagGroupRKParamList() {
        return tagGroupRKParamList;
    }

    public void setTagGroupRKParamList(List<TagDto> tagGroupRKParamList) {
        this.tagGroupRKParamList = tagGroupRKParamList;
    }
}
