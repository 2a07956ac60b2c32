/*
 * Holds one line of a move record: line and request identifiers, location and container, material
 * and stock codes, state and quality, two quantities, batch, project, date, supplier, order and
 * customer values, two display flags and a list of tag actions. Values come in through the long
 * constructor or the setters and go out through the getters. getProDate shortens the stored text
 * on the way out. clone produces a field-by-field copy of the whole line.
 */
package com.sylavik.k3.wms.model;

import android.text.TextUtils;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 移动记录明细
 */
public class InnertransItem implements Cloneable {
    /**唯一标识 对应表结构的主键 */
    private Long keyId;
    /** 申请单明细 ID */
    private Long id;
    /** 业务申请单号 */
    private String itoId;
    /** 调配单明细 ID */
    private Long toItemId;
    /** 货位条码 */
    private String placeId;
    /** 托盘 */
    private String containerId;
    /** 序号 */
    private Integer item;
    /** 方向标志 */
    private String ioFlag;
    /** 物料编码 */
    private String materialId;
    /** 外部物料编码 */
    private String extMaterialId;
    /**物料名称*/
    private String materialName;
    /** 母库存条码 */
    private String stockId;
    /**库存条码*/
    private String stockName;
    /** 物料状态 */
    private String state;
    /** 物料品质 */
    private String materialQuality;
    /** 数量--0表示未扫描到物料 */
    private BigDecimal qty;

    /**
     * The target quantity is an Integer, while qty is a BigDecimal, so comparing the two needs an
     * explicit conversion; either may be null.
     */
    private Integer toQty;
    /** 批号 */
    private String batchCode;
    /** 项目代码*/
    private String projectCode;
    /** 生产日期 */
    private String proDate;
    /**失效日期*/
    private String expDate;
    /**供应商代码*/
    private String supplierId;
    /**订单号*/
    private String orderId;
    /**客户代码*/
    private String custId;
    /**是否显示物料生产日期*/
    private boolean ifShowProdate;
    /**是否显示订单号*/
    private boolean ifShowOrderNum;
    /** 实验性质*/
    private Date proDateBegin;
    /**
     * No accessors or constructor parameters in this class set the begin and end date fields, so
     * they stay null on any instance built here.
     */
    private Date proDateEnd;
    private Date expDateBegin;
    private Date expDateEnd;
    /**
     * Stored by reference: setTagActionDtoList keeps the caller's list, and clone shares it with
     * the copy.
     */
    private List<TagActionDto> tagActionDtoList;

    public Integer getToQty() {
        return toQty;
    }

    public void setToQty(Integer toQty) {
        this.toQty = toQty;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Both isIfShowProdate and getIfShowProdate read the same field, as do isIfShowOrderNum and
     * getIfShowOrderNum; either pair may be used.
     */
    public boolean isIfShowProdate() {
        return ifShowProdate;
    }

    public void setIfShowProdate(boolean ifShowProdate) {
        this.ifShowProdate = ifShowProdate;
    }

    public boolean isIfShowOrderNum() {
        return ifShowOrderNum;
    }

    public void setIfShowOrderNum(boolean ifShowOrderNum) {
        this.ifShowOrderNum = ifShowOrderNum;
    }

    /**
     * With the no-arg constructor, every object field starts null and both display flags start
     * false.
     */
    public InnertransItem() {
    }

    /**
     * Fills every field except the four date-range fields and tagActionDtoList, which remain null.
     * Arguments are positional and several neighbours share a type, so swapped String or Long
     * arguments compile without error.
     */
    public InnertransItem(Long keyId, Long id, String itoId, Long toItemId, String placeId, String containerId, Integer item, String ioFlag, String materialId, String extMaterialId, String materialName, String stockId, String stockName, String state, String materialQuality, BigDecimal qty, Integer toQty, String batchCode, String projectCode, String proDate, String expDate, String supplierId, String orderId, String custId, boolean ifShowProdate, boolean ifShowOrderNum) {
        this.keyId = keyId;
        this.id = id;
        this.itoId = itoId;
        this.toItemId = toItemId;
        this.placeId = placeId;
        this.containerId = containerId;
        this.item = item;
        this.ioFlag = ioFlag;
        this.materialId = materialId;
        this.extMaterialId = extMaterialId;
        this.materialName = materialName;
        this.stockId = stockId;
        this.stockName = stockName;
        this.state = state;
        this.materialQuality = materialQuality;
        this.qty = qty;
        this.toQty = toQty;
        this.batchCode = batchCode;
        this.projectCode = projectCode;
        this.proDate = proDate;
        this.expDate = expDate;
        this.supplierId = supplierId;
        this.orderId = orderId;
        this.custId = custId;
        this.ifShowProdate = ifShowProdate;
        this.ifShowOrderNum = ifShowOrderNum;
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public Long getToItemId() {
        return toItemId;
    }

    public void setToItemId(Long toItemId) {
        this.toItemId = toItemId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public String getIoFlag() {
        return ioFlag;
    }

    public void setIoFlag(String ioFlag) {
        this.ioFlag = ioFlag;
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

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    /**
     * Returns at most the first 10 characters of the stored text. A 19-character value comes back
     * as its first 10 characters, while a value of 10 characters or fewer comes back unchanged.
     * Null returns null, and the setter always keeps the full text.
     */
    public String getProDate() {
        if (proDate != null && proDate.length() > 10) {
            return proDate.substring(0, 10);
        } else {
            return proDate;
        }
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }


    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty.
     */
    private boolean proDateIsEmpty() {
        return TextUtils.isEmpty(proDate);
    }

    public boolean getIfShowProdate() {
        return ifShowProdate;
    }

    public boolean getIfShowOrderNum() {
        return ifShowOrderNum;
    }

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }

    public List<TagActionDto> getTagActionDtoList() {
        return tagActionDtoList;
    }

    public void setTagActionDtoList(List<TagActionDto> tagActionDtoList) {
        this.tagActionDtoList = tagActionDtoList;
    }

    public String getItoId() {
        return itoId;
    }

    public void setItoId(String itoId) {
        this.itoId = itoId;
    }

    /**
     * Object.clone copies each field value directly, so the copy shares the BigDecimal, the Date
     * objects and the tag action list with the source. Setting a field on one object leaves the
     * other unchanged, but mutating the shared list shows through both.
     */
    @Override
    public Object clone() {
        // Because the class implements Cloneable, super.clone succeeds here. The catch block only
        // prints the exception, and in that case copy would still be returned as null.
        InnertransItem copy = null;
        try{
            copy = (InnertransItem)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }
}
