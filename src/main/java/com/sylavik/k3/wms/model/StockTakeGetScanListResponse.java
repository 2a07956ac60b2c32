/*
 * Returns stock-take scan records as a list of DataBean groups, each holding serial numbers with a
 * scanned flag for every number.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 盘点扫描记录
 */
public class StockTakeGetScanListResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SnsBean> sns;

        public List<SnsBean> getSns() {
            return sns;
        }

        public void setSns(List<SnsBean> sns) {
            this.sns = sns;
        }

        /**
         * isScan is a primitive int, so an entry whose flag was never set reads 0, which differs
         * from the value 1 that marks a serial number as scanned.
         */
        public static class SnsBean {

            /** 序列号 */
            private String sn;
            /** 1 已扫描 */
            private int isScan;

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public int getIsScan() {
                return isScan;
            }

            public void setIsScan(int isScan) {
                this.isScan = isScan;
            }
        }
    }
}
