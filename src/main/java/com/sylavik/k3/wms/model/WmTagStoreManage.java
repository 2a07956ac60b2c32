/*
 * Plain serializable record of one stocked item at a storage location. It holds the owner,
 * warehouse and customer codes, the material and its unit count, a batch property id, and up to
 * five tag slots. Each slot has a category code, a property value and a uniqueness flag. Every
 * field is private and reached only through a matching getter and setter that store or return the
 * value unchanged, with no checks, so nulls pass straight through. Implementing Serializable lets
 * whole instances be written and read through Java serialization, and every field type used is
 * itself serializable.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

public class WmTagStoreManage implements Serializable{

    /**
     * Record key held as a Long wrapper, so it is null until setId is called; the same holds for
     * every field here, since none has an initializer.
     */
    private   Long         id;
    /**
     * Numeric id held as Long, unlike the String codes that follow.
     */
    private	  Long         storageId ;       //货架ID
    private   String       partnerId;	        //货主编码
    private   String       houseId;	            //仓库
    private   String       custId;	            //客户
    private   String       stockId;	            //货主编码
    private   String       stockName;	        //货主名称
    private   String       materialId;	   	 //物料编号
    private   String       materialName;	    //物料描述
    private   String       extMaterialId;	    //外部物料编号
    /**
     * Unit count as an Integer wrapper; code that unboxes it to int before setCountnum has been
     * called throws NullPointerException.
     */
    private   Integer      countnum;	        //数量
    /**
     * Numeric link to a batch property; WmToItemAndRollbackItem has a field of the same name typed
     * String, so copying a value between the two needs a conversion such as Long.valueOf, which
     * throws NumberFormatException on non-numeric text.
     */
    private   Long         wmBatchPropertyId; //批次属性id
    private   String       status;	        //物料状态
    private   String       materialQuality ;		//物料质量
    /**
     * First of five parallel tag slots: slot one has no numeric suffix, while slots two to five
     * end in 02 to 05. Each slot's code, property and uniqueness flag are set and read
     * independently, so nothing here keeps the three fields of one slot consistent.
     */
    private   String       tagCode;   	        //标签类别001
    private   String       tagProperty;	        //标签属性
    /**
     * Boolean wrapper, so the flag has three states: true, false and unset (null).
     */
    private   Boolean tagCodeIsUnique; 	//唯一标签
    private   String       tagCode02; 	            //标签类别002
    private   String       tagProperty02;	        //标签属性
    private   Boolean tagCode02IsUnique; 	//唯一标签
    private   String       tagCode03;   	        //标签类别003
    private   String       tagProperty03;	        //标签属性
    private   Boolean tagCode03IsUnique; 	//唯一标签
    private   String       tagCode04; 		        //标签类别004
    private   String       tagProperty04;	        //标签属性
    private   Boolean tagCode04IsUnique; 	//唯一标签
    private   String       tagCode05;  		    //标签类别005
    private   String       tagProperty05;	        //标签属性
    private   Boolean tagCode05IsUnique; 	//唯一标签
    private   String       placeId;	            //储位
    private   String       containerId;	        //容器号
    /**
     * Entry time kept as free text; no format is parsed or checked here, so ordering or comparing
     * times depends on callers agreeing on one format.
     */
    private   String       intime;	            //入库时间
    private   Boolean 	   assignFlag;	    //分配标志
    /**
     * Unlike the other flags this is an Integer, so callers compare numbers rather than test true
     * or false, and a null value must be handled before unboxing.
     */
    private   Integer      frozenFlag;		//冻结标志
    private   Boolean      delFlag; 		        //删除标志

    public Long getId() {
        return id;
    }

    /**
     * Like every setter here, stores the argument as given with no validation, so null and any
     * value are accepted.
     */
    public void setId(Long id) {
        this.id = id;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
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

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public Long getStorageId() {
        return storageId;
    }

    public void setStorageId(Long storageId) {
        this.storageId = storageId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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

    public Integer getCountnum() {
        return countnum;
    }

    public void setCountnum(Integer countnum) {
        this.countnum = countnum;
    }

    public Long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    public String getTagProperty() {
        return tagProperty;
    }

    public void setTagProperty(String tagProperty) {
        this.tagProperty = tagProperty;
    }

    /**
     * Accessors for Boolean wrapper fields use the get prefix, because JavaBeans tooling accepts
     * an is prefix as a getter only for primitive boolean.
     */
    public Boolean getTagCodeIsUnique() {
        return tagCodeIsUnique;
    }

    public void setTagCodeIsUnique(Boolean tagCodeIsUnique) {
        this.tagCodeIsUnique = tagCodeIsUnique;
    }

    public String getTagCode02() {
        return tagCode02;
    }

    public void setTagCode02(String tagCode02) {
        this.tagCode02 = tagCode02;
    }

    public String getTagProperty02() {
        return tagProperty02;
    }

    public void setTagProperty02(String tagProperty02) {
        this.tagProperty02 = tagProperty02;
    }

    public Boolean getTagCode02IsUnique() {
        return tagCode02IsUnique;
    }

    public void setTagCode02IsUnique(Boolean tagCode02IsUnique) {
        this.tagCode02IsUnique = tagCode02IsUnique;
    }

    public String getTagCode03() {
        return tagCode03;
    }

    public void setTagCode03(String tagCode03) {
        this.tagCode03 = tagCode03;
    }

    public String getTagProperty03() {
        return tagProperty03;
    }

    public void setTagProperty03(String tagProperty03) {
        this.tagProperty03 = tagProperty03;
    }

    public Boolean getTagCode03IsUnique() {
        return tagCode03IsUnique;
    }

    public void setTagCode03IsUnique(Boolean tagCode03IsUnique) {
        this.tagCode03IsUnique = tagCode03IsUnique;
    }

    public String getTagCode04() {
        return tagCode04;
    }

    public void setTagCode04(String tagCode04) {
        this.tagCode04 = tagCode04;
    }

    public String getTagProperty04() {
        return tagProperty04;
    }

    public void setTagProperty04(String tagProperty04) {
        this.tagProperty04 = tagProperty04;
    }

    public Boolean getTagCode04IsUnique() {
        return tagCode04IsUnique;
    }

    public void setTagCode04IsUnique(Boolean tagCode04IsUnique) {
        this.tagCode04IsUnique = tagCode04IsUnique;
    }

    public String getTagCode05() {
        return tagCode05;
    }

    public void setTagCode05(String tagCode05) {
        this.tagCode05 = tagCode05;
    }

    public String getTagProperty05() {
        return tagProperty05;
    }

    public void setTagProperty05(String tagProperty05) {
        this.tagProperty05 = tagProperty05;
    }

    public Boolean getTagCode05IsUnique() {
        return tagCode05IsUnique;
    }

    public void setTagCode05IsUnique(Boolean tagCode05IsUnique) {
        this.tagCode05IsUnique = tagCode05IsUnique;
    }

    public Boolean getAssignFlag() {
        return assignFlag;
    }

    public void setAssignFlag(Boolean assignFlag) {
        this.assignFlag = assignFlag;
    }

    public Integer getFrozenFlag() {
        return frozenFlag;
    }

    public void setFrozenFlag(Integer frozenFlag) {
        this.frozenFlag = frozenFlag;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }
}
