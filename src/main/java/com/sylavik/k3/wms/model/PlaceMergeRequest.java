/*
 * Holds a merge request with a list of source place ids and one target place id, both set through
 * the constructor.
 */
package com.sylavik.k3.wms.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 合盘请求
 */
public class PlaceMergeRequest {

    private List<String> placeList;
    /**
     * Gson reads and writes this field under the JSON key "tPlaceid", with a lowercase i, so
     * renaming the field does not change the wire name.
     */
    @SerializedName(value = "tPlaceid")
    private String tPlaceId;

    public PlaceMergeRequest (List<String> placeList,String tPlaceId) {
        this.placeList = placeList;
        this.tPlaceId = tPlaceId;
    }

    public List<String> getPlaceList() {
        return placeList;
    }

    public void setPlaceList(List<String> placeList) {
        this.placeList = placeList;
    }

    /**
     * The accessor names keep the field's lowercase t prefix.
     */
    public String gettPlaceId() {
        return tPlaceId;
    }

    public void settPlaceId(String tPlaceId) {
        this.tPlaceId = tPlaceId;
    }
}
