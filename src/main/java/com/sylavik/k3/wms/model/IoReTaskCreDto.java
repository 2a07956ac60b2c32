/*
 * Gathers the scanned detail items used to create a spot-check count task under one owner.
 */
package com.sylavik.k3.wms.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽盘：创建盘点任务
 */
public class IoReTaskCreDto {

    /** 货主编码 */
    private String custId;
    /** 货主名称 */
    private String custName;
    /** 扫描的明细 */
    private List<IoTaskCreItem> list;

    /**
     * This constructor starts the list empty rather than null, so callers can add scanned items
     * straight away; setList can still replace it, even with null.
     */
    public IoReTaskCreDto(String custId, String custName) {
        this.custId = custId;
        this.custName = custName;
        this.list = new ArrayList<>();
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public List<IoTaskCreItem> getList() {
        return list;
    }

    public void setList(List<IoTaskCreItem> list) {
        this.list = list;
    }
}
