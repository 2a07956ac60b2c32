/*
 * Groups the detail lines and a paged list of selectable documents under one pick order id. The
 * class has only accessors, so the lists are stored and returned as the very objects passed in,
 * with no copy.
 */
package com.sylavik.k3.wms.model;

import java.util.ArrayList;

public class PickOrderDoInfosDto {
    private String pickOrderId;
    private ArrayList<DoDetailInfoDto>detailList;
    private PageListDto<DoSelectDto>doList;

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public ArrayList<DoDetailInfoDto> getDetailList() {
        return detailList;
    }

    public void setDetailList(ArrayList<DoDetailInfoDto> detailList) {
        this.detailList = detailList;
    }

    public PageListDto<DoSelectDto> getDoList() {
        return doList;
    }

    public void setDoList(PageListDto<DoSelectDto> doList) {
        this.doList = doList;
    }
}
