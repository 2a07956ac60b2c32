/*
 * Holds an app version code and a house value; Gson reads and writes houseName under the JSON key
 * "houseId".
 */
package com.sylavik.k3.wms.model;

import com.google.gson.annotations.SerializedName;

public class AppVersion {
    /**
     * versionCode
     * houseId
     */
    private int versionCode;
    /**
     * 仓库名称.
     */
    @SerializedName("houseId")
    private String houseName;

    /**
     * Leaves houseName null, and Gson by default skips null fields when it serializes.
     */
    public AppVersion(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Sets both fields for requests that also carry the house value.
     */
    public AppVersion(int versionCode, String houseName) {
        this.versionCode = versionCode;
        this.houseName = houseName;
    }


    public String getHouseName() {
        return houseName;
    }


    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
