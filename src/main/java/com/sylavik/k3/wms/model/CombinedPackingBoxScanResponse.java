/*
 * Scan reply made of an owner code and a list of nested lines. Each line describes one scanned
 * item: its material, an integer quantity, a batch id, three more batch fields, serial numbers, a
 * scan type and a box flag. The outer object only holds the list; all per-item data lives in
 * SplitBoxScanDtosBean.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 拆箱扫描结果
 */
public class CombinedPackingBoxScanResponse {

    /** 货主编码 */
    private String custId;
    /**
     * Null until set, so code iterating it has to check for null first.
     */
    private List<SplitBoxScanDtosBean> splitBoxScanDtos;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public List<SplitBoxScanDtosBean> getSplitBoxScanDtos() {
        return splitBoxScanDtos;
    }

    public void setSplitBoxScanDtos(List<SplitBoxScanDtosBean> splitBoxScanDtos) {
        this.splitBoxScanDtos = splitBoxScanDtos;
    }

    /**
     * Static nested class, so lines can be created on their own, without an enclosing response.
     */
    public static class SplitBoxScanDtosBean {

        private String id;
        /** 物料编码 */
        private String materialId;
        /** 数量 */
        private int qty;
        /** 批属性 */
        private String batchId;
        /**
         * batch1 to batch3 are three separate free Strings beside batchId; nothing here links them
         * or fills one from another.
         */
        private String batch1;
        private String batch2;
        private String batch3;
        /** 序列号 */
        private List<String> sns;
        /** 扫描类型 */
        private int scanType;
        /** 按箱扫描 */
        private boolean box;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        /**
         * qty is a primitive int, unlike the BigDecimal quantities elsewhere, so it cannot carry
         * fractional amounts and an unset value reads as 0.
         */
        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getBatch1() {
            return batch1;
        }

        public void setBatch1(String batch1) {
            this.batch1 = batch1;
        }

        public String getBatch2() {
            return batch2;
        }

        public void setBatch2(String batch2) {
            this.batch2 = batch2;
        }

        public String getBatch3() {
            return batch3;
        }

        public void setBatch3(String batch3) {
            this.batch3 = batch3;
        }

        /**
         * Returns the stored list itself, or null when no serial numbers were set.
         */
        public List<String> getSns() {
            return sns;
        }

        public void setSns(List<String> sns) {
            this.sns = sns;
        }

        public int getScanType() {
            return scanType;
        }

        public void setScanType(int scanType) {
            this.scanType = scanType;
        }

        /**
         * Primitive boolean that stays false until setBox(true) is called.
         */
        public boolean isBox() {
            return box;
        }

        public void setBox(boolean box) {
            this.box = box;
        }
    }
}
