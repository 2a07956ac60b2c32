/*
 * Holds the rows returned by a stock-take scan, one DataBean per box, with its stock quantity,
 * counted quantity and surplus flag.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 盘点扫描结果
 */
public class StockTakeScanResponse {

    /**
     * Starts null and stays null unless setData is called, so readers must check for null as well
     * as for an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Quantities are doubles, so fractional amounts fit, and isSurplus is an int, so any test on
     * it compares numbers, not booleans.
     */
    public static class DataBean {

        /** 箱号 */
        private String boxNo;
        /** 库存数量 */
        private double storageNum;
        /** 盘点数量 */
        private double inventoryNum;
        /** 是否盘盈 */
        private int isSurplus;

        public String getBoxNo() {
            return boxNo;
        }

        public void setBoxNo(String boxNo) {
            this.boxNo = boxNo;
        }

        public double getStorageNum() {
            return storageNum;
        }

        public void setStorageNum(double storageNum) {
            this.storageNum = storageNum;
        }

        public double getInventoryNum() {
            return inventoryNum;
        }

        public void setInventoryNum(double inventoryNum) {
            this.inventoryNum = inventoryNum;
        }

        public int getIsSurplus() {
            return isSurplus;
        }

        public void setIsSurplus(int isSurplus) {
            this.isSurplus = isSurplus;
        }
    }
}
