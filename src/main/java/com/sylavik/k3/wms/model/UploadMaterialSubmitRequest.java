/*
 * Submits maintained master data for one owner's material: weights, dimensions, volume, specific
 * gravity, packing redundancy, standard pallet quantity and its PN codes. Every measurement is a
 * BigDecimal, so values keep the exact decimal digits entered instead of passing through binary
 * floating point. Each numeric field is an object that starts null, so an unset value can be told
 * apart from zero. Every field is set on its own, and none is derived from another.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * 维护物料提交
 */
public class UploadMaterialSubmitRequest {

    /** 货主编码 */
    private String custId;
    /** 物料编码 */
    private String materialId;
    /** 毛重 */
    private BigDecimal gweight;
    /** 净重 */
    private BigDecimal nweight;
    /** 长 */
    private BigDecimal length;
    /** 宽 */
    private BigDecimal width;
    /** 高 */
    private BigDecimal height;
    /** 体积 */
    private BigDecimal volume;
    /** 比重 */
    private BigDecimal weightSpecific;
    /** 包装冗余 */
    private BigDecimal packRedundance;
    /** 标准托盘数量 */
    private BigDecimal stanPallQty;
    /** PN */
    private List<String> pnList;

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

    public BigDecimal getGweight() {
        return gweight;
    }

    public void setGweight(BigDecimal gweight) {
        this.gweight = gweight;
    }

    public BigDecimal getNweight() {
        return nweight;
    }

    public void setNweight(BigDecimal nweight) {
        this.nweight = nweight;
    }

    /**
     * Length, width and height are separate fields; volume is stored as set, and nothing here
     * checks that it matches their product.
     */
    public BigDecimal getLength() {
        return length;
    }

    public void setLength(BigDecimal length) {
        this.length = length;
    }

    public BigDecimal getWidth() {
        return width;
    }

    public void setWidth(BigDecimal width) {
        this.width = width;
    }

    public BigDecimal getHeight() {
        return height;
    }

    public void setHeight(BigDecimal height) {
        this.height = height;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public BigDecimal getWeightSpecific() {
        return weightSpecific;
    }

    public void setWeightSpecific(BigDecimal weightSpecific) {
        this.weightSpecific = weightSpecific;
    }

    public BigDecimal getPackRedundance() {
        return packRedundance;
    }

    public void setPackRedundance(BigDecimal packRedundance) {
        this.packRedundance = packRedundance;
    }

    public BigDecimal getStanPallQty() {
        return stanPallQty;
    }

    public void setStanPallQty(BigDecimal stanPallQty) {
        this.stanPallQty = stanPallQty;
    }

    /**
     * Returns the list as set, not a copy, so changes made through it show up in the request.
     */
    public List<String> getPnList() {
        return pnList;
    }

    public void setPnList(List<String> pnList) {
        this.pnList = pnList;
    }
}
