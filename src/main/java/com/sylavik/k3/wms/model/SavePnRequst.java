/*
 * Groups a customer id, a material id and the pns string for one request. pns is stored and
 * returned unsplit, so any splitting on commas happens in the code that reads it.
 */
package com.sylavik.k3.wms.model;

/**
 * 添加PN关系 数据传输实体
 */
public class SavePnRequst {
    /**
     * 货主
     */
    private String custId;
    /**
     * 物料/商品
     */
    private String materialId;
    /**
     * pn 以逗号分割
     */
    private String pns;


    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getPns() {
        return pns;
    }

    public void setPns(String pns) {
        this.pns = pns;
    }
}
