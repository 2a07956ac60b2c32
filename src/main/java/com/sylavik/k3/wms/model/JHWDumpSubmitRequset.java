/*
 * Submits a transfer for one move order. Each accepted detail line lists the stock records it
 * picks from and how many units it takes from each one.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * JHW 转储提交
 */
public class JHWDumpSubmitRequset {

    /** 移库单号 */
    private String itoId;
    /**
     * One entry per detail line being submitted; the list is null until set.
     */
    private List<AcceptsBean> accepts;

    public String getItoId() {
        return itoId;
    }

    public void setItoId(String itoId) {
        this.itoId = itoId;
    }

    public List<AcceptsBean> getAccepts() {
        return accepts;
    }

    public void setAccepts(List<AcceptsBean> accepts) {
        this.accepts = accepts;
    }

    /**
     * Identifies a detail line by both itemId and its item sequence number, and holds the stock
     * records picked for that line.
     */
    public static class AcceptsBean {

        /** 明细ID */
        private String itemId;
        /** 序号 */
        private Integer item;
        /**
         * A line that picks from several stock records has several entries; for example, 3 units
         * from one record and 2 from another make two entries.
         */
        private List<StoragesBean> storages;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public Integer getItem() {
            return item;
        }

        public void setItem(Integer item) {
            this.item = item;
        }

        public List<StoragesBean> getStorages() {
            return storages;
        }

        public void setStorages(List<StoragesBean> storages) {
            this.storages = storages;
        }

        /**
         * One stock record and the quantity picked from it. pickqty is an int, so fractional
         * quantities cannot be held, and a value that is never set reads as 0.
         */
        public static class StoragesBean {

            /** 拣货数量 */
            private int pickqty;
            /** 库存ID */
            private String seqid;

            public int getPickqty() {
                return pickqty;
            }

            public void setPickqty(int pickqty) {
                this.pickqty = pickqty;
            }

            public String getSeqid() {
                return seqid;
            }

            public void setSeqid(String seqid) {
                this.seqid = seqid;
            }
        }
    }
}
