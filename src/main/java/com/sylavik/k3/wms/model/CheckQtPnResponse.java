/*
 * Pairs one WmReturnPackage with a list of WmReturnPackageItem entries, annotated for Gson.
 */
package com.sylavik.k3.wms.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * wms验证货品和客户
 */
public class CheckQtPnResponse {
    private WmReturnPackage wmReturnPakage;
    /**
     * With Gson, this annotation reads and writes the list under the JSON key "itemList" rather
     * than "pnList". Renaming the Java field leaves the JSON key unchanged.
     */
    @SerializedName(value = "itemList")
    private List<WmReturnPackageItem> pnList;

    public List<WmReturnPackageItem> getPnList() {
        return pnList;
    }

    public void setPnList(List<WmReturnPackageItem> pnList) {
        this.pnList = pnList;
    }

    public WmReturnPackage getWmReturnPakage() {
        return wmReturnPakage;
    }

    public void setWmReturnPakage(WmReturnPackage wmReturnPakage) {
        this.wmReturnPakage = wmReturnPakage;
    }
}
