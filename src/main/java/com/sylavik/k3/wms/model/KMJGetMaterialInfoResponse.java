/*
 * Returns the materials on an order for the KMJ check, as a code, a message and a list of material
 * rows.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * KMJ 单据物料
 */
public class KMJGetMaterialInfoResponse {

    /**
     * A primitive int, so a response without a code reads as 0; this class attaches no meaning to
     * any value.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so a missing list and a list with no rows are separate states that callers
     * have to tell apart.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One material row. Every field, qty included, is a String, so the check total must be parsed
     * before any arithmetic, and that parsing can fail on malformed text.
     */
    public static class DataBean {

        /** 物料编码 */
        private String materialId;
        /** 物料名称 */
        private String materialName;
        /** 外部物料编码 */
        private String extMaterialId;
        /** PN */
        private String remark1;
        /** 复核总数 */
        private String qty;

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

        /**
         * The PN value is exposed as remark1 here but as pn in
         * KMJScanSubmitRequest.MaterialInfoBean.
         */
        public String getRemark1() {
            return remark1;
        }

        public void setRemark1(String remark1) {
            this.remark1 = remark1;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }
    }
}
