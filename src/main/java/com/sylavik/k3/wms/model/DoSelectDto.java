/*
 * Serializable summary of one outbound order, as listed for selection. It holds the order,
 * customer, shop and platform order numbers, the carrier, payment and invoice flags, the return or
 * exchange marker, several status codes, the warehouse, the pick order number and a merge tag.
 * Most values are strings, including yes/no flags such as cash on delivery and invoice printing,
 * so callers compare them against string codes rather than booleans. Only the same-province marker
 * has a typed value, a nullable Boolean.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

public class DoSelectDto implements Serializable {
    private String doId;/*出库单号*/
    /**
     * Holds the batch hint text for display; the customer's own note is kept separately in
     * sellerRemark.
     */
    private String remark;//显示的批次提示
    private String custId;//货主ID
    private String shopId;/*店铺Id*/

    private String custOrderId;/*客户订单号*/
    private String custTradeId;
    private String platformId;/*平台订单号*/
    /**
     * A boxed Boolean has three states: true, false, and null when the value was never supplied.
     * The is prefix in the field name gives accessors named getBs and setBs, so bean tools expose
     * the property as bs.
     */
    private Boolean isBs;/*是否本省*/
    private String partnername;/*物流公司*/
    /**
     * A string flag rather than a boolean; the codes it accepts are not defined in this class.
     */
    private String codFlag;/*是否货到付款*/
    private String sellerRemark;/*客户备注*/
    private String tioFlag;/*退换货标识*/
    private String soId;/*出库申请ID*/
    private String compId;/*物流公司ID*/
    private String invoiceFlag;/*是否打印发票*/
    /**
     * There are three separate status fields: orderStatus for order control, status for the
     * document and postStatus for the downstream transmission state. Each is set on its own, and
     * none is derived from another here.
     */
    private String orderStatus;/*订单控制状态*/
    private String status;/*单据状态*/
    private String postStatus;/*下传状态*/
    /**
     * May hold a shortened owner name, stored exactly as given; nothing in this class truncates
     * it.
     */
    private String custnamestr;/*如果货主名称过长，则只显示部分名称也可以帮助区分货主*/
    /**
     * The merge tag and the pick order number below are plain strings set by the caller, with no
     * link enforced between them.
     */
    private String mergetag;/*拣货合并标识*/
    private String houseId;/*仓库*/
    private String pickOrderId;    /*拣货单号*/
    private String ordertypeId;

    public String getOrdertypeId() {
        return ordertypeId;
    }

    public void setOrdertypeId(String ordertypeId) {
        this.ordertypeId = ordertypeId;
    }

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getInvoiceFlag() {
        return invoiceFlag;
    }

    public void setInvoiceFlag(String invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPostStatus() {
        return postStatus;
    }

    public void setPostStatus(String postStatus) {
        this.postStatus = postStatus;
    }

    public String getCodFlag() {
        return codFlag;
    }

    public void setCodFlag(String codFlag) {
        this.codFlag = codFlag;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public void setSellerRemark(String sellerRemark) {
        this.sellerRemark = sellerRemark;
    }

    public String getTioFlag() {
        return tioFlag;
    }

    public void setTioFlag(String tioFlag) {
        this.tioFlag = tioFlag;
    }

    public String getSoId() {
        return soId;
    }

    public void setSoId(String soId) {
        this.soId = soId;
    }

    public String getCustOrderId() {
        return custOrderId;
    }

    public void setCustOrderId(String custOrderId) {
        this.custOrderId = custOrderId;
    }

    public String getCustTradeId() {
        return custTradeId;
    }

    public void setCustTradeId(String custTradeId) {
        this.custTradeId = custTradeId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public String getPartnername() {
        return partnername;
    }

    public void setPartnername(String partnername) {
        this.partnername = partnername;
    }

    public Boolean getBs() {
        return isBs;
    }

    public void setBs(Boolean bs) {
        isBs = bs;
    }

    public String getCustnamestr() {
        return custnamestr;
    }

    public void setCustnamestr(String custnamestr) {
        this.custnamestr = custnamestr;
    }
}
