/*
 * Request naming a pick order, a list of DO ids and a pack number.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class BatchReviewRequest2 {
    /**
     * pickOrderId and doIdList have no access modifier, so other classes in this package can read
     * and write them directly without the setters.
     */
    String pickOrderId;
    List<String> doIdList;
    private String packNo;

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public List<String> getDoIdList() {
        return doIdList;
    }

    public void setDoIdList(List<String> doIdList) {
        this.doIdList = doIdList;
    }

    public String getPackNo() {
        return packNo;
    }

    public void setPackNo(String packNo) {
        this.packNo = packNo;
    }
}
