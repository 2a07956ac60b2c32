package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 抽盘：创建盘点任务
 */
public class IoReTaskCreDto {

    /** 库位 */
    private String placeId;
    /** 货主 */
    private String custId;
    private List<IoTaskCreItem> list;

    public IoReTaskCreDto() {
    }

    public IoReTaskCreDto(String placeId, String custId) {
        this.placeId = placeId;
        this.custId = custId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public List<IoTaskCreItem> getList() {
        return list;
    }

    public void setList(List<IoTaskCreItem> list) {
        this.list = list;
    }
}
