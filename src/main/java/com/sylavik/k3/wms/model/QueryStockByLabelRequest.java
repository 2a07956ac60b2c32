/*
 * Carries a warehouse ID, partner ID and tag code as Strings for a stock lookup by label, each
 * with a plain getter and setter. None of them is checked, so an unset value stays null.
 */
package com.sylavik.k3.wms.model;

/**
 *  根据标签编码查询库存 请求体
 *
 */
public class QueryStockByLabelRequest {

    /**
     * 仓库ID
     */
    private String houseId;
    /**
     * 货主编码
     */
    private String partnerId;
    /**
     * 标签编码
     */
    private String tagCode;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

}
