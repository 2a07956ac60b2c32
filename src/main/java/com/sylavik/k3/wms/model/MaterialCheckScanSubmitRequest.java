/*
 * Submits one material count collection: a header with the plan number, owner, warehouse and
 * storage location, then the counted lines. The owner and warehouse are each carried as both a
 * code and a name. Every line in one request shares the single placeId.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 物料盘点采集提交
 */
public class MaterialCheckScanSubmitRequest {

    /** 采集计划号 */
    private String collectId;
    /** 货主编码 */
    private String custId;
    /** 货主名称 */
    private String custName;
    /** 仓库编码 */
    private String houseId;
    /** 仓库名称 */
    private String houseName;
    /** 库位 */
    private String placeId;
    /**
     * One entry per counted line; the list is null until set.
     */
    private List<MatterDatasBean> matterDatas;

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public List<MatterDatasBean> getMatterDatas() {
        return matterDatas;
    }

    public void setMatterDatas(List<MatterDatasBean> matterDatas) {
        this.matterDatas = matterDatas;
    }

    /**
     * A counted line for one PN, holding an untracked quantity in noSn, a serial number in yesSn
     * and a batch code. Nothing here keeps noSn and yesSn consistent with each other.
     */
    public static class MatterDatasBean {

        /** PN */
        private String pn;
        /** 无序列号数量 */
        private int noSn;
        /** 批号 */
        private String batchCode;
        /** 序列号 */
        private String yesSn;

        public String getPn() {
            return pn;
        }

        public void setPn(String pn) {
            this.pn = pn;
        }

        /**
         * A primitive int, so a line that only carries a serial reports 0 here unless a value is
         * set.
         */
        public int getNoSn() {
            return noSn;
        }

        public void setNoSn(int noSn) {
            this.noSn = noSn;
        }

        public String getBatchCode() {
            return batchCode;
        }

        public void setBatchCode(String batchCode) {
            this.batchCode = batchCode;
        }

        /**
         * A single String field, whereas KMJScanSubmitRequest holds serials as a List of String.
         */
        public String getYesSn() {
            return yesSn;
        }

        public void setYesSn(String yesSn) {
            this.yesSn = yesSn;
        }
    }
}
