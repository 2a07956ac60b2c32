/*
 * Records one pallet scanned at shelf-removal confirmation: its container, the quantity as text,
 * and whether it was saved. The two-argument constructor leaves saved false, so a new scan stays
 * unsaved until setSaved(true) is called.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

/**
 * 下架确认扫描的托盘
 */
public class ScannedPallents implements Serializable {

    /** 容器号 */
    private String containerId;
    /** 数量 */
    private String qty;
    /** 是否已保存 */
    private boolean saved;

    public ScannedPallents() {
    }

    public ScannedPallents(String containerId, String qty) {
        this.containerId = containerId;
        this.qty = qty;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    /**
     * The quantity is a String, so callers must parse it before any arithmetic, and a non-numeric
     * value fails at that parse, not here.
     */
    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
