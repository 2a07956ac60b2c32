/*
 * Request body holding one itoId, set through the constructor or the setter.
 */
package com.sylavik.k3.wms.model;

public class JHWConfirmDumpRequset {
    private String itoId;

    public JHWConfirmDumpRequset(String itoId) {
        this.itoId = itoId;
    }

    public String getItoId() {
        return itoId;
    }

    public void setItoId(String itoId) {
        this.itoId = itoId;
    }
}
