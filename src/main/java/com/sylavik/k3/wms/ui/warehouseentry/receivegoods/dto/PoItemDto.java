/*
 * Represents one inbound-order line as handled during goods receipt. It holds identifiers for the
 * order, line, material, customer, warehouse and stock location, plus batch, date, quality and
 * state values as strings. It also holds four quantities as BigDecimal and selection and edit
 * flags for the screen. The line's configuration lives in the nested PoItemConfigData, and batch
 * property details and keep-batch rules sit in two lists. Getters return fields as stored, with no
 * derived values or checks; quantities and wrapper Booleans are null until set, while primitive
 * flags start false. With Gson the quality-check flag maps to the JSON key rkQc.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PoItemDto  implements Serializable {

    //入库单行项目ID
    private Long itemId;
    //入库单号
    private String poId;
    //入库单单身行号
    private Integer item;
    //物料代码
    private String materialId;
    //物料名称
    private String materialName;
    //外部物料ID
    private String extMaterialId;
    //客户ID
    private String custId;
    //库房ID
    private String houseId;
    //库存地
    private String stockId;

    //质量状态
    private String materialQuality;
    //物料状态
    private String state;
    //批次
    private String batchCode;
    //生产日期
    private String proDate;
    //过期时间
    private String expDate;
    //ERP订单号
    private String orderId;
    //项目号
    private String projectCode;
    //供应商
    private String supplierId;
    //物料外部ID
    private String pn;
    //单据模型id
    private Long wmBatchPropertyId;
    //送货数量
    private BigDecimal qty;
    //实收数量
    private BigDecimal receQty;
    //扫描包装数
    private BigDecimal scanQty;
    //需要接收量 合单计算后
    private BigDecimal needQty;
    //是否选中
    private boolean choosed;
    //入库单单身信息配置DTO
    private PoItemConfigData poItemConfigData;

    //库存地名字
    private String stockName;

    //供应商名字
    private String supplierName;

    //批属性
    private List<BaStorageBatchPropertyDetailDto> propertyDtos;

    //是否需要质检 1:true;0:false
    @SerializedName("rkQc")
    private Boolean isRkQc;
    //是否保质期管理
    private boolean shelflifeManager;

    /**
     * Primitive int, so it reads 0 until setLineNum is called; nothing in this class ties it to
     * the line number held in item.
     */
    private int lineNum;

    //是否已编辑属性信息
    private boolean ifHaveEditProperty;

    //是否需要托盘检
    private String palletCheck;
    //是否二次质检
    private String secondRkCheck;
    //象限分拣模式
    private String typeId;
    //客户订单号
    private String custOrderId;

    /**
     * Null until set; getBaCustOrdertypeKeepbatches returns this same list object rather than a
     * copy, so changes made through the getter affect this line.
     */
    private List<BaCustOrdertypeKeepbatch> baCustOrdertypeKeepbatches;

    //是否可编辑
    private boolean allowEditStorage;

    public String getCustOrderId() {
        return custOrderId;
    }

    public void setCustOrderId(String custOrderId) {
        this.custOrderId = custOrderId;
    }

    /**
     * Returns the nested configuration, or null if none was set; callers must check for null
     * before reading its mix or putaway flags.
     */
    public PoItemConfigData getPoItemConfigData() {
        return poItemConfigData;
    }

    public void setPoItemConfigData(PoItemConfigData poItemConfigData) {
        this.poItemConfigData = poItemConfigData;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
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

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public BigDecimal getNeedQty() {
        return needQty;
    }

    public void setNeedQty(BigDecimal needQty) {
        this.needQty = needQty;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    /**
     * Dates are kept as raw strings with no parsing or format check, so expDate and proDate hold
     * whatever text the setter received and compare only as text.
     */
    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getProDate() {
        return proDate;
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public Long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }

    /**
     * Like receQty, scanQty and needQty, it has no default, and this class does no arithmetic
     * between them; any sum or difference is computed outside and must guard against null.
     */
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

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public BigDecimal getScanQty() {
        return scanQty;
    }

    public void setScanQty(BigDecimal scanQty) {
        this.scanQty = scanQty;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public List<BaStorageBatchPropertyDetailDto> getPropertyDtos() {
        return propertyDtos;
    }

    public void setPropertyDtos(List<BaStorageBatchPropertyDetailDto> propertyDtos) {
        this.propertyDtos = propertyDtos;
    }

    /**
     * Returns the wrapper Boolean as stored, which may be null; using it directly in a boolean
     * condition unboxes it and throws NullPointerException when it is null.
     */
    public Boolean isRkQc() {
        return isRkQc;
    }

    /**
     * Writes the field that Gson maps to the key rkQc; passing null returns it to the unset state.
     */
    public void setRkQc(Boolean rkQc) {
        isRkQc = rkQc;
    }


    @Override
    public String toString() {
        // Precondition: item must be set, because item.toString() throws NullPointerException on
        // null, while stockName and poId print as the text null when unset. For example, item 3,
        // stockName A and poId P1 give the three lines 行号:3, 库存地:A and 入库单号:P1.
        String itemStr = "行号:"+this.item.toString();
        String stockStr = "库存地:"+this.stockName;
        String poStr="入库单号:"+this.poId;
        return itemStr+"\n"+stockStr+"\n"+poStr;
    }

    /**
     * Returns the same field as isRkQc under a get-prefixed name, so it can also return null.
     */
    public Boolean getRkQc() {
        return isRkQc;
    }


    public boolean isShelflifeManager() {
        return shelflifeManager;
    }

    public void setShelflifeManager(boolean shelflifeManager) {
        this.shelflifeManager = shelflifeManager;
    }

    /**
     * Primitive flag, false on a new instance until setChoosed(true) is called.
     */
    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public int getLineNum() {
        return lineNum;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    /**
     * False on a new instance; within this class only setIfHaveEditProperty changes it.
     */
    public boolean isIfHaveEditProperty() {
        return ifHaveEditProperty;
    }

    public void setIfHaveEditProperty(boolean ifHaveEditProperty) {
        this.ifHaveEditProperty = ifHaveEditProperty;
    }

    public String getPalletCheck() {
        return palletCheck;
    }

    public void setPalletCheck(String palletCheck) {
        this.palletCheck = palletCheck;
    }

    public String getSecondRkCheck() {
        return secondRkCheck;
    }

    public void setSecondRkCheck(String secondRkCheck) {
        this.secondRkCheck = secondRkCheck;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public List<BaCustOrdertypeKeepbatch> getBaCustOrdertypeKeepbatches() {
        return baCustOrdertypeKeepbatches;
    }

    public void setBaCustOrdertypeKeepbatches(List<BaCustOrdertypeKeepbatch> baCustOrdertypeKeepbatches) {
        this.baCustOrdertypeKeepbatches = baCustOrdertypeKeepbatches;
    }

    /**
     * False on a new instance, so the line starts as not editable until setAllowEditStorage(true)
     * is called.
     */
    public boolean isAllowEditStorage() {
        return allowEditStorage;
    }

    public void setAllowEditStorage(boolean allowEditStorage) {
        this.allowEditStorage = allowEditStorage;
    }
}
