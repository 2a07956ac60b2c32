/*
 * Holds the box numbers generated by unpacking; the list is null until setBoxIds is called.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 拆箱生成的箱号
 */
public class UnpackingDetailResponse {

    private List<String> boxIds;

    public List<String> getBoxIds() {
        return boxIds;
    }

    public void setBoxIds(List<String> boxIds) {
        this.boxIds = boxIds;
    }
}
