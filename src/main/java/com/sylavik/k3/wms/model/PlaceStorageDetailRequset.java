/*
 * Builds a paged stock detail query that filters by customer, material and place. Gson writes the
 * page and size fields under the keys "offset" and "limit".
 */
package com.sylavik.k3.wms.model;

import com.google.gson.annotations.SerializedName;

/**
 * 货位库存明细查询请求
 */
public class PlaceStorageDetailRequset {

    private String custId;
    private String materialId;
    private String placeId;
    /**
     * Sent as "offset"; the constructor does not set it, so it is 0 until setPage is called.
     */
    @SerializedName(value = "offset")
    private int page;
    /**
     * Sent as "limit".
     */
    @SerializedName(value = "limit")
    private int size;

    /**
     * Takes the page size but not the page, so the first request goes out with offset 0.
     */
    public PlaceStorageDetailRequset (String custId,String materialId,String placeId,int size) {
        this.custId = custId;
        this.materialId = materialId;
        this.placeId = placeId;
        this.size = size;
    }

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

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
