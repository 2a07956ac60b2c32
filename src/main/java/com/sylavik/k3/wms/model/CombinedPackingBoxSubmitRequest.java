/*
 * Submit request nested three levels deep. The top level holds the order number, an int type and a
 * list of boxes. Each box holds a box number and a list of item lines, and each line holds a
 * material, an integer quantity, a batch id and serial numbers. Every level keeps only references
 * to the lists below it, so a list changed after being set still shows through.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 拆箱提交
 */
public class CombinedPackingBoxSubmitRequest {

    /** 出库单号 */
    private String orderId;
    /**
     * Primitive int, so an unset type reads as 0.
     */
    private int type;
    private List<BoxDtosBean> boxDtos;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BoxDtosBean> getBoxDtos() {
        return boxDtos;
    }

    public void setBoxDtos(List<BoxDtosBean> boxDtos) {
        this.boxDtos = boxDtos;
    }

    /**
     * Static nested classes let boxes and item lines be created without an outer request.
     */
    public static class BoxDtosBean {

        /** 箱号 */
        private String boxId;
        private List<BoxItemsBean> boxItems;

        public String getBoxId() {
            return boxId;
        }

        public void setBoxId(String boxId) {
            this.boxId = boxId;
        }

        public List<BoxItemsBean> getBoxItems() {
            return boxItems;
        }

        public void setBoxItems(List<BoxItemsBean> boxItems) {
            this.boxItems = boxItems;
        }

        public static class BoxItemsBean {

            private String id;
            /** 物料编码 */
            private String materialId;
            /** 数量 */
            private int qty;
            /** 批属性 */
            private String batchId;
            /** 序列号 */
            private List<String> sns;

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
             * Primitive int, so fractional quantities cannot be carried and an unset line reads 0.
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

            /**
             * Returns the stored list itself; it is null until set.
             */
            public List<String> getSns() {
                return sns;
            }

            public void setSns(List<String> sns) {
                this.sns = sns;
            }
        }
    }
}
