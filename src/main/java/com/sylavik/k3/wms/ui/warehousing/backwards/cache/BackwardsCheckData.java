/*
 * Keeps a single process-wide BackwardsCheckData holding a document number, a check response and a
 * material list, so separate screens can share them without passing them along. The nested Holder
 * class creates the instance on the first getInstance call, and class initialisation ensures only
 * one is built even if first calls overlap. The fields themselves have no synchronisation and keep
 * their values until overwritten, so callers set them before reading.
 */
package com.sylavik.k3.wms.ui.warehousing.backwards.cache;

import com.sylavik.k3.wms.model.CheckBackWardsResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;

import java.util.List;

public class BackwardsCheckData {

    private String docNo;
    private CheckBackWardsResponse response;

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    /**
     * Private, so getInstance is the only way to reach the shared object.
     */
    private BackwardsCheckData() {

    }

    public static BackwardsCheckData getInstance() {
        return Holder.instance;
    }

    public CheckBackWardsResponse getResponse() {
        return response;
    }

    public void setResponse(CheckBackWardsResponse response) {
        this.response = response;
    }

    public List<MaterialDto> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialDto> materials) {
        this.materials = materials;
    }

    private List<MaterialDto> materials;

    private static class Holder {
        private static final BackwardsCheckData instance = new BackwardsCheckData();
    }
}
