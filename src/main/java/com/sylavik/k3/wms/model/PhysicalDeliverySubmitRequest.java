/*
 * Submits the picked quantities of one outbound order: doId names the order, each AcceptsBean
 * names one order line, and each StoragesBean under that line names a stock record and how much
 * was taken from it. autoCheck is a primitive boolean, so it is false unless set.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 实物交付提交
 */
public class PhysicalDeliverySubmitRequest {

    /** 出库单号 */
    private String doId;
    /** 自动复核 */
    private boolean autoCheck;
    /**
     * The list is untyped; its elements are plain Objects, so this class fixes no structure for
     * them.
     */
    private List<Object> excipientConfirmations;
    private List<AcceptsBean> accepts;

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public boolean isAutoCheck() {
        return autoCheck;
    }

    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }

    public List<Object> getExcipientConfirmations() {
        return excipientConfirmations;
    }

    public void setExcipientConfirmations(List<Object> excipientConfirmations) {
        this.excipientConfirmations = excipientConfirmations;
    }

    public List<AcceptsBean> getAccepts() {
        return accepts;
    }

    public void setAccepts(List<AcceptsBean> accepts) {
        this.accepts = accepts;
    }

    /**
     * One order line; a line picked from several stock records carries one StoragesBean for each
     * record.
     */
    public static class AcceptsBean {

        /** 出库单行号 */
        private String doItemId;
        private List<StoragesBean> storages;

        public String getDoItemId() {
            return doItemId;
        }

        public void setDoItemId(String doItemId) {
            this.doItemId = doItemId;
        }

        public List<StoragesBean> getStorages() {
            return storages;
        }

        public void setStorages(List<StoragesBean> storages) {
            this.storages = storages;
        }

        /**
         * pickqty is a primitive double, so an unset quantity reads 0.0 rather than null.
         */
        public static class StoragesBean {

            /** 拣货数量 */
            private double pickqty;
            /** 库存ID */
            private String seqid;

            public double getPickqty() {
                return pickqty;
            }

            public void setPickqty(double pickqty) {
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
