/*
 * Carries one list of BatchReviewWatchLabelDto entries in tagList. The setter stores the list
 * reference as given, and the field stays null until setTagList is called.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 分批复核 标签信息表
 */
public class BatchReviewWatchLabelResponse {
    /**
     * 标签list
     */
    private List<BatchReviewWatchLabelDto> tagList;

    public List<BatchReviewWatchLabelDto> getTagList() {
        return tagList;
    }

    public void setTagList(List<BatchReviewWatchLabelDto> tagList) {
        this.tagList = tagList;
    }
}
