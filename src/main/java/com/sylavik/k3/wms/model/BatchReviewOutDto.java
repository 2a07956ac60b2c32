/*
 * Serializable record of one DO, holding its id, its customer id and the items that belong to it.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BatchReviewOutDto  implements Serializable {
    private String doId;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList and callers
     * get ArrayList methods from the getter.
     */
    private ArrayList<BatchReviewOutItemDto> doItems;
    private String custId;

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public ArrayList<BatchReviewOutItemDto> getDoItems() {
        return doItems;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setDoItems(ArrayList<BatchReviewOutItemDto> doItems) {
        this.doItems = doItems;
    }
}
