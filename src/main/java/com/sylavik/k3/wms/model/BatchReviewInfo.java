/*
 * Serializable holder of a list of BatchReviewOutDto entries and one boolean flag.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.util.List;

public class BatchReviewInfo implements Serializable {

    private List<BatchReviewOutDto> doList;

    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean ssOrMu;

    public List<BatchReviewOutDto> getDoList() {
        return doList;
    }

    public void setDoList(List<BatchReviewOutDto> doList) {
        this.doList = doList;
    }

    public boolean isSsOrMu() {
        return ssOrMu;
    }

    public void setSsOrMu(boolean ssOrMu) {
        this.ssOrMu = ssOrMu;
    }

}
