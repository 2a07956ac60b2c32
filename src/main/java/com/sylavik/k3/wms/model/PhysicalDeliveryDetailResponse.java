/*
 * Wraps the lines of an outbound order for physical delivery. Each ListBean row gives the line
 * number, material, quantity to pick, quantity scanned so far, storage location and five batch
 * values. The outer object only holds the list, which is null until set.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 实物交付：出库单明细
 */
public class PhysicalDeliveryDetailResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One outbound order line. qty and count are primitive doubles, so an unset value reads 0.0
     * rather than null, and nothing in this class keeps count at or below qty.
     */
    public static class ListBean {

        /** 出库单行号 */
        private int item;
        /** 物料编码 */
        private String materialId;
        /** 应拣数量 */
        private double qty;
        /** 已扫描数量 */
        private double count;
        /** 库存地 */
        private String stockName;
        /**
         * Five free-form batch values numbered 2 through 6, each a String that stays null when not
         * set.
         */
        private String batch2;
        private String batch3;
        private String batch4;
        private String batch5;
        private String batch6;

        /**
         * item is a primitive int, so a line whose number was never set reads 0.
         */
        public int getItem() {
            return item;
        }

        public void setItem(int item) {
            this.item = item;
        }

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public double getCount() {
            return count;
        }

        public void setCount(double count) {
            this.count = count;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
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

        public String getBatch4() {
            return batch4;
        }

        public void setBatch4(String batch4) {
            this.batch4 = batch4;
        }

        public String getBatch5() {
            return batch5;
        }

        public void setBatch5(String batch5) {
            this.batch5 = batch5;
        }

        public String getBatch6() {
            return batch6;
        }

        public void setBatch6(String batch6) {
            this.batch6 = batch6;
        }
    }
}
