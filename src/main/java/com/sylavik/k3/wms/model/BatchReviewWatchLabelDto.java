/*
 * Result of viewing labels, wrapping a list of BatchReviewLabelDto entries that stays null until
 * set.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 查看标签返回Dto
 * 波次复核   获取单据
 */
public class BatchReviewWatchLabelDto {

    private List<BatchReviewLabelDto> tagInfoList;

    public List<BatchReviewLabelDto> getTagInfoList() {
        return tagInfoList;
    }

    public void setTagInfoList(List<BatchReviewLabelDto> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }

}
