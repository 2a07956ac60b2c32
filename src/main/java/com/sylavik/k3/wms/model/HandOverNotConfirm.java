/*
 * Holds one page of handover order numbers that are not yet confirmed.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 未确认的交接单号（分页）
 */
public class HandOverNotConfirm {

    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
