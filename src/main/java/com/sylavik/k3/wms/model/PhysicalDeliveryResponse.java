/*
 * Result of a delivery order query: a total count next to a list of DataBean rows, one per order.
 * Each DataBean is a flat holder of the order's status, address, carrier, customer lists, weight,
 * quantity, volume, box and waybill numbers and merge flags, with one getter and setter per field
 * and no logic or validation. Nothing ties total to data.size(), so the two can differ and neither
 * is derived from the other.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 单据信息
 */
public class PhysicalDeliveryResponse {

    /**
     * Primitive int, so an unset count reads 0, not null; it is not recomputed when data changes.
     */
    private int total;
    /**
     * Null until setData is called; getData hands back this same list, so changes to it change
     * this response.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so rows can be built without a PhysicalDeliveryResponse instance; every
     * field is independent and no setter checks its input.
     */
    public static class DataBean {

        /**
         * Same String type as the doId in PhysicalDeliveryDetailRequest and
         * PhysicalDeliveryScanRequest, so a row's id can be passed to them unchanged.
         */
        private String doId; //条码
        private String status;//单据状态
        private String acmailnoFlag;
        /**
         * Held as a String, so the listed codes are compared as text, e.g. "1" rather than 1.
         */
        private String mailnoType;//（条码类型(1:普通单号，2:ac单号，3:cod单号，aw单号)）

        private String houseId;
        private String dispatchCarrierId;//运输商id
        private String scheduled;//是否计划调度标志
        /**
         * One String for the whole set; splitting on commas is left to the caller, and a single
         * customer gives a value with no comma.
         */
        private String custIdList;//客户id集合 ? 逗号分隔
        private String custNameList;//客户名称集合

        /**
         * weight and sumQty are int, so unset values read 0 and fractions cannot be held; weight
         * in grams tops out at Integer.MAX_VALUE, 2,147,483,647 g, about 2,147 tonnes.
         */
        private int weight;//重量（g）
        private int sumQty;//数量
        /**
         * Unlike weight, volume is a double and can hold fractions such as 0.125; unset, it reads
         * 0.0.
         */
        private double volume;//体积（m3）
        private String serviceAddress;//地址
        private String serviceProvince;//省
        private String serviceCity;//市
        private String serviceDistrict;//县
        private String serviceName;//服务名称


        private String vendeeId;
        private String vendeeName;
        private String ordertypeId;//订单标记
        /**
         * Held as a String, so the listed marks 0 to 5 arrive as text and are never range-checked
         * here.
         */
        private String orderStatus;//面单考核标记:0正常，１单品录单，２订单对接，3 未重量考核 ,4 重量预警 5 拒绝揽收
        private String serviceLinkman;//联系人
        /**
         * Kept as a String; nothing here parses or validates the time.
         */
        private String createTime;//订单创建时间
        private String houseName;//发货库房名称
        private String custTradeIdList;//客户交易号集合
        private String custOrderIdList;//客户订单号集合
        private String codFlag;
        private String payStatus;//是否支付
        /**
         * boxId and boxDBId are two separate fields with separate accessors; setting one leaves
         * the other unchanged.
         */
        private String boxId; //箱id
        private String boxDBId;//箱id
        /**
         * mailNo and submailNo are set independently; nothing here links a sub number to its main
         * number.
         */
        private String mailNo;//运单号
        private String submailNo;//子单号
        private String extend3;//是否是云仓C的面单 null为否 C:是云仓C的面单

        /**
         * ismerge and mergetag both describe merging, one as a boolean and one as a Y/N string;
         * neither setter updates the other, so a caller that changes one must change both to keep
         * them in agreement.
         */
        private boolean ismerge;//是否合箱的标志
        private String mergetag;//是否合箱的标志 Y合箱 N非合箱


        public String getDoId() {
            return doId;
        }

        public void setDoId(String doId) {
            this.doId = doId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        public String getAcmailnoFlag() {
            return acmailnoFlag;
        }

        public void setAcmailnoFlag(String acmailnoFlag) {
            this.acmailnoFlag = acmailnoFlag;
        }

        public String getMailnoType() {
            return mailnoType;
        }

        public void setMailnoType(String mailnoType) {
            this.mailnoType = mailnoType;
        }

        public String getBoxId() {
            return boxId;
        }

        public void setBoxId(String boxId) {
            this.boxId = boxId;
        }

        public String getBoxDBId() {
            return boxDBId;
        }

        public void setBoxDBId(String boxDBId) {
            this.boxDBId = boxDBId;
        }

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public String getSubmailNo() {
            return submailNo;
        }

        public void setSubmailNo(String submailNo) {
            this.submailNo = submailNo;
        }

        public String getMergetag() {
            return mergetag;
        }

        public void setMergetag(String mergetag) {
            this.mergetag = mergetag;
        }

        /**
         * The is prefix on field ismerge gives isIsmerge; a bean-style lookup maps this back to
         * the property ismerge.
         */
        public boolean isIsmerge() {
            return ismerge;
        }

        public void setIsmerge(boolean ismerge) {
            this.ismerge = ismerge;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getDispatchCarrierId() {
            return dispatchCarrierId;
        }

        public void setDispatchCarrierId(String dispatchCarrierId) {
            this.dispatchCarrierId = dispatchCarrierId;
        }

        /**
         * Although it carries the is prefix, this returns the raw String, which may be null; a
         * caller needing a flag must test its text itself.
         */
        public String isScheduled() {
            return scheduled;
        }

        public void setScheduled(String scheduled) {
            this.scheduled = scheduled;
        }

        public String getCustIdList() {
            return custIdList;
        }

        public void setCustIdList(String custIdList) {
            this.custIdList = custIdList;
        }

        public String getCustNameList() {
            return custNameList;
        }

        public void setCustNameList(String custNameList) {
            this.custNameList = custNameList;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getSumQty() {
            return sumQty;
        }

        public void setSumQty(int sumQty) {
            this.sumQty = sumQty;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public String getServiceAddress() {
            return serviceAddress;
        }

        public void setServiceAddress(String serviceAddress) {
            this.serviceAddress = serviceAddress;
        }

        public String getServiceProvince() {
            return serviceProvince;
        }

        public void setServiceProvince(String serviceProvince) {
            this.serviceProvince = serviceProvince;
        }

        public String getServiceCity() {
            return serviceCity;
        }

        public void setServiceCity(String serviceCity) {
            this.serviceCity = serviceCity;
        }

        public String getServiceDistrict() {
            return serviceDistrict;
        }

        public void setServiceDistrict(String serviceDistrict) {
            this.serviceDistrict = serviceDistrict;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getVendeeId() {
            return vendeeId;
        }

        public void setVendeeId(String vendeeId) {
            this.vendeeId = vendeeId;
        }

        public String getVendeeName() {
            return vendeeName;
        }

        public void setVendeeName(String vendeeName) {
            this.vendeeName = vendeeName;
        }

        public String getOrdertypeId() {
            return ordertypeId;
        }

        public void setOrdertypeId(String ordertypeId) {
            this.ordertypeId = ordertypeId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getServiceLinkman() {
            return serviceLinkman;
        }

        public void setServiceLinkman(String serviceLinkman) {
            this.serviceLinkman = serviceLinkman;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getCustTradeIdList() {
            return custTradeIdList;
        }

        public void setCustTradeIdList(String custTradeIdList) {
            this.custTradeIdList = custTradeIdList;
        }

        public String getCustOrderIdList() {
            return custOrderIdList;
        }

        public void setCustOrderIdList(String custOrderIdList) {
            this.custOrderIdList = custOrderIdList;
        }

        public String getCodFlag() {
            return codFlag;
        }

        public void setCodFlag(String codFlag) {
            this.codFlag = codFlag;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getExtend3() {
            return extend3;
        }

        public void setExtend3(String extend3) {
            this.extend3 = extend3;
        }
    }
}
