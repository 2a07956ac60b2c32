/*
 * Holds one ScanMaterielPnSubmit for the whole process in a singleton created on the first
 * getInstance call, so the pages of the count flow can share it. ScanCountBoxActivity clears it by
 * setting null when the user leaves.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.session;

import com.sylavik.k3.wms.ui.warehouseentry.count.dto.ScanMaterielPnSubmit;

/**
 * 存放扫描物料编号提交对象的session
 *
 */
public class SubmitSession {

    ScanMaterielPnSubmit submit;

    private SubmitSession() {

    }

    private static class SessionHolder {
        private static final SubmitSession instance = new SubmitSession();
    }

    public static SubmitSession getInstance() {
        return SessionHolder.instance;
    }

    public ScanMaterielPnSubmit getSubmit() {
        return submit;
    }

    public void setSubmit(ScanMaterielPnSubmit submit) {
        this.submit = submit;
    }

}
