/*
 * Submits a KMJ check for one order, giving for each material its codes, its PN and the serial
 * numbers scanned for it.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * KMJ 复核提交
 */
public class KMJScanSubmitRequest {

    /** 单据号 */
    private String orderId;
    /**
     * One entry per material checked; the list is null until set.
     */
    private List<MaterialInfoBean> materialInfo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<MaterialInfoBean> getMaterialInfo() {
        return materialInfo;
    }

    public void setMaterialInfo(List<MaterialInfoBean> materialInfo) {
        this.materialInfo = materialInfo;
    }

    /**
     * One material and its scanned serials. snList keeps each serial as a separate string, unlike
     * MaterialCheckScanSubmitRequest.MatterDatasBean, which holds a single yesSn string.
     */
    public static class MaterialInfoBean {

        /** 物料编码 */
        private String materialId;
        /** 物料名称 */
        private String materialName;
        /** 外部物料编码 */
        private String extMaterialId;
        /** PN */
        private String pn;
        /** 序列号 */
        private List<String> snList;

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getExtMaterialId() {
            return extMaterialId;
        }

        public void setExtMaterialId(String extMaterialId) {
            this.extMaterialId = extMaterialId;
        }

        public String getPn() {
            return pn;
        }

        public void setPn(String pn) {
            this.pn = pn;
        }

        /**
         * Returns the stored list itself, so changes made through it change this request.
         */
        public List<String> getSnList() {
            return snList;
        }

        public void setSnList(List<String> snList) {
            this.snList = snList;
        }
    }
}
