/*
 * Plain data holder for one inbound order line: it carries the line's order and customer keys,
 * material and stock data, several quantities, pricing amounts, remarks, external order and
 * transfer references, QC results and label-printing flags. Each getter returns its field and each
 * setter stores its argument as given, with no validation, trimming or derived values, so every
 * field starts null and stays so until set. Quantities and amounts are BigDecimal, while some
 * numeric-looking values such as discountRatio and sapOrderItem are strings, so callers must
 * convert those before arithmetic or comparison. Unlike the outbound detail model, this class does
 * not implement Serializable.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;

public class WmPoItem {
    /**
     * The class defines no equals or hashCode, so two instances carrying the same id are still
     * different keys in a HashMap or HashSet; look lines up by id, not by object.
     */
    private Long id;

    private String poId;

    /**
     * item and orderItem are Integer while sapOrderItem is a String, so matching a line number
     * against sapOrderItem needs a conversion first, and the boxed values should be compared with
     * equals rather than ==.
     */
    private Integer item;
    private String custItemId;
    private String partnerId;

    private String custId;

    private String custName;

    private String materialId;
    private String extMaterialId;

    private String materialName;

    private String stockId;

    private String stockName;

    /**
     * Free text with no allowed values checked, so any string, including null or a misspelt state,
     * is stored as is.
     */
    private String state;

    private String orderId;

    private Integer orderItem;

    /**
     * orderId, orderItem and orderItemId are set independently; nothing checks that orderItemId
     * refers to the same line the other two name, so copying code must set all three together.
     */
    private Long orderItemId;

    private String munit;

    /**
     * No arithmetic here links unitQty to qty or any other quantity; a caller needing such a
     * relation must compute it itself.
     */
    private BigDecimal unitQty;

    /**
     * qty, receQty, confirmQty and postQty have no ordering or bounds checked here; a setter
     * accepts null, zero or negative values, so any rule such as one not exceeding another must be
     * enforced where the line is filled.
     */
    private BigDecimal qty;

    private BigDecimal receQty;

    private BigDecimal confirmQty;

    private BigDecimal postQty;

    private BigDecimal gweight;

    private BigDecimal volume;

    /**
     * omStorageId and originalStorageId, declared further down, are two separate storage keys;
     * setting one leaves the other untouched.
     */
    private Long omStorageId;

    private Integer versionNum;

    /**
     * The setter's parameter is named quality, but the bean property is still materialQuality,
     * taken from the accessor names.
     */
    private String materialQuality;

    private String houseId;

    private String houseName;

    /**
     * The outbound detail model names the matching field wmBatchPropertyId, so code copying
     * between the two models has to map the names by hand.
     */
    private Long batchPropertyId;

    private String packageId;

    private String productType;

    private String stockUpType;

    private String materialType;

    private BigDecimal applyQty;

    /**
     * price, totalAmount, discountAmount, paidAmount and taxAmount are stored independently; no
     * setter recomputes a total from price and quantity, so changing price alone leaves
     * totalAmount as it was.
     */
    private BigDecimal price;

    private BigDecimal totalAmount;

    private BigDecimal discountAmount;

    private BigDecimal paidAmount;

    private BigDecimal taxAmount;

    /**
     * Held as a String, unlike the BigDecimal amounts around it; parse it before use and expect
     * null when it was never set.
     */
    private String discountRatio;

    private String dealerRemark;

    private String operatorRemark;

    /**
     * qcResult and qcRemark are free text; no allowed values are checked here.
     */
    private String qcResult;

    private String qcRemark;

    //原云仓来源申请单号
    private String sourceApplyId;

    //sap销售订单号
    private String sapOrderId;
    private String sapOrderItem;

    //调拨申请单ID
    private String applyId;

    //重新下单出库原因
    private String orderReason;

    //调拨发起厂商库存地点
    private String custStockId;
    //退库原因
    private String returnRemark;
    // 签收码
    private String signCode;
    private Long originalStorageId;
    //调拨参照单行ID 对应的入库单行ID
    private Long allotRefOrderItemid;
    //调拨参照厂商ID 对应的入库单的供应商厂商ID
    private String allotRefCustid;
    //供应商编码
    private String supplierId;
    //清关预配号
    private String supplierClearingId;
    //累计调拨数量
    private BigDecimal allotQty;

    /**
     * A String, whereas batchPropertyId is a Long; the two are separate and neither is derived
     * from the other.
     */
    private String crtBatchId;

    private String remark1;
    private String remark2;
    private String remark3;

    /**
     * 标签打印（指定标签模板）
     * 1 返利电子标签
     * null 正常单据(默认)
     */
    private String labelDesignatedflag;

    /**
     * 标签打印标记
     */
    private Integer labelFlag;
    /**
     * 二级标签打印标记
     */
    private Integer labelFlag02;

    /**
     * 三级标签打印标记
     */
    private Integer labelFlag03;

    /**
     * 四级标签打印标记
     */
    private Integer labelFlag04;

    /**
     * 五级标签打印标记
     */
    private Integer labelFlag05;

    /**
     * 物料规格
     */
    private String materialSpecification;

    /**
     * 物料品牌
     */
    private String materialBrand;

    /**
     * 用来存放货主聚合需要记录的实际上架数量
     */
    private BigDecimal scanQty;

    /**
     * The setter overwrites rather than accumulates, so a caller summing several scans must add to
     * the current value itself, for example passing 7 after scans of 4 and 3, and treat the
     * initial null as zero.
     */
    public BigDecimal getScanQty() {
        return scanQty;
    }

    public void setScanQty(BigDecimal scanQty) {
        this.scanQty = scanQty;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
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

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }
    
    public String getExtMaterialId() {
    	return extMaterialId;
    }
    
    public void setExtMaterialId(String extMaterialId) {
    	this.extMaterialId = extMaterialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(Integer orderItem) {
        this.orderItem = orderItem;
    }

    public Long getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(Long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getMunit() {
        return munit;
    }

    public void setMunit(String munit) {
        this.munit = munit;
    }

    public BigDecimal getUnitQty() {
        return unitQty;
    }

    public void setUnitQty(BigDecimal unitQty) {
        this.unitQty = unitQty;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getReceQty() {
        return receQty;
    }

    public void setReceQty(BigDecimal receQty) {
        this.receQty = receQty;
    }

    public BigDecimal getConfirmQty() {
        return confirmQty;
    }

    public void setConfirmQty(BigDecimal confirmQty) {
        this.confirmQty = confirmQty;
    }

    public BigDecimal getPostQty() {
        return postQty;
    }

    public void setPostQty(BigDecimal postQty) {
        this.postQty = postQty;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public BigDecimal getGweight() {
        return gweight;
    }

    public void setGweight(BigDecimal gweight) {
        this.gweight = gweight;
    }

    public Long getOmStorageId() {
        return omStorageId;
    }

    public void setOmStorageId(Long omStorageId) {
        this.omStorageId = omStorageId;
    }

    public Integer getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(Integer versionNum) {
        this.versionNum = versionNum;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String quality) {
        this.materialQuality = quality;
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

    public Long getBatchPropertyId() {
        return batchPropertyId;
    }

    public void setBatchPropertyId(Long batchPropertyId) {
        this.batchPropertyId = batchPropertyId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getStockUpType() {
        return stockUpType;
    }

    public void setStockUpType(String stockUpType) {
        this.stockUpType = stockUpType;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public BigDecimal getApplyQty() {
        return applyQty;
    }

    public void setApplyQty(BigDecimal applyQty) {
        this.applyQty = applyQty;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getDiscountRatio() {
        return discountRatio;
    }

    public void setDiscountRatio(String discountRatio) {
        this.discountRatio = discountRatio;
    }

    public String getDealerRemark() {
        return dealerRemark;
    }

    public void setDealerRemark(String dealerRemark) {
        this.dealerRemark = dealerRemark;
    }

    public String getOperatorRemark() {
        return operatorRemark;
    }

    public void setOperatorRemark(String operatorRemark) {
        this.operatorRemark = operatorRemark;
    }

    public String getQcResult() {
        return qcResult;
    }

    public void setQcResult(String qcResult) {
        this.qcResult = qcResult;
    }

    public String getQcRemark() {
        return qcRemark;
    }

    public void setQcRemark(String qcRemark) {
        this.qcRemark = qcRemark;
    }

    public String getSourceApplyId() {
        return sourceApplyId;
    }

    public void setSourceApplyId(String sourceApplyId) {
        this.sourceApplyId = sourceApplyId;
    }

    public String getSapOrderId() {
        return sapOrderId;
    }

    public void setSapOrderId(String sapOrderId) {
        this.sapOrderId = sapOrderId;
    }

    public String getSapOrderItem() {
        return sapOrderItem;
    }

    public void setSapOrderItem(String sapOrderItem) {
        this.sapOrderItem = sapOrderItem;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getOrderReason() {
        return orderReason;
    }

    public void setOrderReason(String orderReason) {
        this.orderReason = orderReason;
    }

    public String getCustStockId() {
        return custStockId;
    }

    public void setCustStockId(String custStockId) {
        this.custStockId = custStockId;
    }

    public String getReturnRemark() {
        return returnRemark;
    }

    public void setReturnRemark(String returnRemark) {
        this.returnRemark = returnRemark;
    }

    public String getSignCode() {
        return signCode;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    public Long getOriginalStorageId() {
        return originalStorageId;
    }

    public void setOriginalStorageId(Long originalStorageId) {
        this.originalStorageId = originalStorageId;
    }

    public Long getAllotRefOrderItemid() {
        return allotRefOrderItemid;
    }

    public void setAllotRefOrderItemid(Long allotRefOrderItemid) {
        this.allotRefOrderItemid = allotRefOrderItemid;
    }

    public String getAllotRefCustid() {
        return allotRefCustid;
    }

    public void setAllotRefCustid(String allotRefCustid) {
        this.allotRefCustid = allotRefCustid;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierClearingId() {
        return supplierClearingId;
    }

    public void setSupplierClearingId(String supplierClearingId) {
        this.supplierClearingId = supplierClearingId;
    }

    public BigDecimal getAllotQty() {
        return allotQty;
    }

    /**
     * Replaces the running transfer total rather than adding to it: with 5 already recorded and 2
     * more transferred, the caller passes 7.
     */
    public void setAllotQty(BigDecimal allotQty) {
        this.allotQty = allotQty;
    }

    public String getCrtBatchId() {
        return crtBatchId;
    }

    public void setCrtBatchId(String crtBatchId) {
        this.crtBatchId = crtBatchId;
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getRemark3() {
        return remark3;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }

    /**
     * The flag is a String, so the rebate-label case must be tested by string comparison against
     * "1", with a null check first because null is the default.
     */
    public String getLabelDesignatedflag() {
        return labelDesignatedflag;
    }

    public void setLabelDesignatedflag(String labelDesignatedflag) {
        this.labelDesignatedflag = labelDesignatedflag;
    }

    /**
     * The five label flags are boxed Integers that start null; unboxing one into an int, as in a
     * plain comparison with 1, throws NullPointerException when it was never set.
     */
    public Integer getLabelFlag() {
        return labelFlag;
    }

    public void setLabelFlag(Integer labelFlag) {
        this.labelFlag = labelFlag;
    }

    public Integer getLabelFlag02() {
        return labelFlag02;
    }

    public void setLabelFlag02(Integer labelFlag02) {
        this.labelFlag02 = labelFlag02;
    }

    public Integer getLabelFlag03() {
        return labelFlag03;
    }

    public void setLabelFlag03(Integer labelFlag03) {
        this.labelFlag03 = labelFlag03;
    }

    public Integer getLabelFlag04() {
        return labelFlag04;
    }

    public void setLabelFlag04(Integer labelFlag04) {
        this.labelFlag04 = labelFlag04;
    }

    public Integer getLabelFlag05() {
        return labelFlag05;
    }

    public void setLabelFlag05(Integer labelFlag05) {
        this.labelFlag05 = labelFlag05;
    }

    public String getCustItemId() {
        return custItemId;
    }

    public void setCustItemId(String custItemId) {
        this.custItemId = custItemId;
    }

    public String getMaterialSpecification() {
        return materialSpecification;
    }

    public void setMaterialSpecification(String materialSpecification) {
        this.materialSpecification = materialSpecification;
    }

    public String getMaterialBrand() {
        return materialBrand;
    }

    public void setMaterialBrand(String materialBrand) {
        this.materialBrand = materialBrand;
    }

    /**
     * Declared after the accessors above, which Java permits; it is null until set, so a caller
     * incrementing it must treat null as 0 before adding 1.
     */
    private Integer printCount;

    /**
     * 应上架数量
     */
    private BigDecimal preceQty;

    public Integer getPrintCount() {
        return printCount;
    }

    public void setPrintCount(Integer printCount) {
        this.printCount = printCount;
    }

    /**
     * Stored separately from receQty and scanQty and never compared with them here, so a check
     * such as scanned amount against this amount belongs to the caller, using compareTo because
     * equals also compares scale.
     */
    public BigDecimal getPreceQty() {
        return preceQty;
    }

    public void setPreceQty(BigDecimal preceQty) {
        this.preceQty = preceQty;
    }
}
