/*
 * Bundles one WmPoRollback with a list of BaArea and a list of BaRoom. Each is stored by reference
 * through its setter and returned unchanged by its getter.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class CheckBackWardsResponse {
    private WmPoRollback wmPoRollback;
    /**
     * Both lists are null until their setters run, so a caller reading them should handle the null
     * case.
     */
    private List<BaArea> baAreaList;
    private List<BaRoom> baRoomList;

    public WmPoRollback getWmPoRollback() {
        return wmPoRollback;
    }

    public void setWmPoRollback(WmPoRollback wmPoRollback) {
        this.wmPoRollback = wmPoRollback;
    }

    public List<BaArea> getBaAreaList() {
        return baAreaList;
    }

    public void setBaAreaList(List<BaArea> baAreaList) {
        this.baAreaList = baAreaList;
    }

    public List<BaRoom> getBaRoomList() {
        return baRoomList;
    }

    public void setBaRoomList(List<BaRoom> baRoomList) {
        this.baRoomList = baRoomList;
    }
}
