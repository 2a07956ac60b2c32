/*
 * Carries the result of scanning one box code: the box's code and stock id at the top level, and a
 * list of BoxInfoBean rows for the items inside it. Both classes are plain Serializable holders
 * with getters and setters and no logic, so whatever fills them decides which fields are set.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 扫描箱码结果：一箱及箱内明细
 */
public class ScanMaterielBoxResponse implements Serializable {

    private String boxBarCode;
    private String stockId;
    /**
     * Has no initial value and stays null until setList is called, so readers must check for null
     * as well as for an empty list.
     */
    private List<BoxInfoBean> list;

    public String getBoxBarCode() {
        return boxBarCode;
    }

    public void setBoxBarCode(String boxBarCode) {
        this.boxBarCode = boxBarCode;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public List<BoxInfoBean> getList() {
        return list;
    }

    public void setList(List<BoxInfoBean> list) {
        this.list = list;
    }

    /**
     * 箱内明细
     */
    public static class BoxInfoBean implements Serializable {

        /**
         * Repeated on each row, so a row still names its box after it is taken out of the list.
         */
        private String boxBarCode;
        private String contractNo;
        private String bom;
        private String model;
        /**
         * Held as text, not a number; anything that sums or compares quantities has to parse it
         * first.
         */
        private String qty;
        private String sn;
        private String costItem;
        //拼装组号
        private int msg;

        public String getBoxBarCode() {
            return boxBarCode;
        }

        public void setBoxBarCode(String boxBarCode) {
            this.boxBarCode = boxBarCode;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getBom() {
            return bom;
        }

        public void setBom(String bom) {
            this.bom = bom;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getCostItem() {
            return costItem;
        }

        public void setCostItem(String costItem) {
            this.costItem = costItem;
        }

        /**
         * Primitive int, so a row whose group number was never set reads as 0 rather than null.
         */
        public int getMsg() {
            return msg;
        }

        public void setMsg(int msg) {
            this.msg = msg;
        }
    }
}
