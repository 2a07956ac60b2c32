/*
 * Carries a query by houseId and pn, plus an int filter flag.
 */
package com.sylavik.k3.wms.model;

public class MaterialQueryRequest {
    private String houseId;
    private String pn;
    /**
     * An int rather than a boolean, so it reads 0 when unset and the setter accepts any value;
     * this class does not limit it to 0 and 1.
     */
    private int filterNoStorageFlag; //是否过滤播种位没有库存的货位

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public int getFilterNoStorageFlag() {
        return filterNoStorageFlag;
    }

    public void setFilterNoStorageFlag(int filterNoStorageFlag) {
        this.filterNoStorageFlag = filterNoStorageFlag;
    }
}
