/*
 * Process-wide holder for upload-material state shared between screens: the last scan response and
 * the list of material codes. The nested holder class creates the single instance the first time
 * getInstance is called.
 */
package com.sylavik.k3.wms.ui.warehouseentry.uploadmaterial.cache;

import com.sylavik.k3.wms.model.UploadMaterialScanMaterialResponse;

import java.util.ArrayList;
import java.util.List;

public class UploadMaterialCache {
    private UploadMaterialCache() { };
    public static UploadMaterialCache getInstance() {
        return SingletonHolder.instance;
    }
    private static class SingletonHolder {
        private static UploadMaterialCache instance = new UploadMaterialCache();
    }


    private UploadMaterialScanMaterialResponse scanResponse;
    private List<String> materialCodes = new ArrayList<>();

    public UploadMaterialScanMaterialResponse getScanResponse() {
        return scanResponse;
    }

    public void setScanResponse(UploadMaterialScanMaterialResponse scanResponse) {
        this.scanResponse = scanResponse;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes the cached codes.
     */
    public List<String> getMaterialCodes() {
        return materialCodes;
    }

    /**
     * Replaces the reference, so the caller's list becomes the cached list.
     */
    public void setMaterialCodes(List<String> materialCodes) {
        this.materialCodes = materialCodes;
    }
}
