/*
 * Wraps a list of DatamapsBean rows, each holding six String values; the outer list is null until
 * setDatamaps stores the caller's reference.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class WeighedQueryResponse {

    private List<DatamapsBean> datamaps;

    public List<DatamapsBean> getDatamaps() {
        return datamaps;
    }

    public void setDatamaps(List<DatamapsBean> datamaps) {
        this.datamaps = datamaps;
    }

    /**
     * DatamapsBean is a static nested class, so it can be created without an outer
     * WeighedQueryResponse, unlike the inner classes of WaybillModel.
     */
    public static class DatamapsBean {

        private String doId;
        /**
         * weight, volume, qty and boardNum are held as text rather than numbers, so callers must
         * parse them and handle null or non-numeric values themselves.
         */
        private String weight;
        private String volume;
        private String qty;
        private String boardNum;
        private String custId;

        public DatamapsBean() {
        }

        /**
         * Arguments follow field-declaration order; all six are Strings, so a swapped pair
         * compiles and silently stores values in the wrong fields.
         */
        public DatamapsBean(String doId, String weight, String volume, String qty, String boardNum, String custId) {
            this.doId = doId;
            this.weight = weight;
            this.volume = volume;
            this.qty = qty;
            this.boardNum = boardNum;
            this.custId = custId;
        }

        public String getCustId() {
            return custId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }


        public String getBoardNum() {
            return boardNum;
        }

        public void setBoardNum(String boardNum) {
            this.boardNum = boardNum;
        }

        public String getDoId() {
            return doId;
        }

        public void setDoId(String doId) {
            this.doId = doId;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }
    }
}
