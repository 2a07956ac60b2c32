/*
 * Carries the measured data for one material: its id, dimensions in millimetres, volume in cubic
 * metres, gross and net weight in kilograms, pallet quantity, specific weight, packing factor and
 * name. The object can be built empty and filled by setters, or built in one call with everything
 * except the name. No value here is computed from or checked against another.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;

public class SaveMaterialInfoInParamDto {
	
	/**
	 * Leaves every field null; values then come only from the setters.
	 */
	public SaveMaterialInfoInParamDto() {
		
	}
    /**
     * Arguments are positional and eight of them are BigDecimal, so swapping two, such as width
     * and height, still compiles. materialName is not a parameter and stays null until
     * setMaterialName is called.
     */
    public SaveMaterialInfoInParamDto(String materialId, BigDecimal length, BigDecimal width, BigDecimal height,
                                      BigDecimal volume, BigDecimal gweight, BigDecimal nweight, BigDecimal stanPallQty,
                                      BigDecimal weightSpecific, BigDecimal packRedundance) {
		this.materialId = materialId;
		this.length = length;
		this.width = width;
		this.height = height;
		this.volume = volume;
		this.gweight = gweight;
		this.nweight = nweight;
		this.stanPallQty = stanPallQty;
		this.weightSpecific = weightSpecific;
		this.packRedundance = packRedundance;
	}
	/**
	 *  物料编码
	 */
	private String materialId;
	/**
	 * 长，单位mm
	 */
	private BigDecimal length;
	/**
	 *  宽，单位mm
	 */
	private BigDecimal width;
	/**
	 * 高，单位mm
	 */
	private BigDecimal height;
	/**
	 *  体积,单位立方米
	 */
	private  BigDecimal volume ;
	/**
	 *  总重量,单位千克
	 */
	private BigDecimal gweight;
	/**
	 * 净重,单位千克
	 */
	private BigDecimal nweight;
	/**
	 * 标准托数
	 */
	private BigDecimal stanPallQty;
	/**
	 * 比重
	 */
	private BigDecimal weightSpecific;

	/**
	 *  装箱系数
	 */
	private  BigDecimal  packRedundance;
	/**
	 *  物料名称
	 */
	private  String  materialName;

	public String getMaterialId() {
		return materialId;
	}

	public void setMaterialId(String materialId) {
		this.materialId = materialId;
	}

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

	/**
	 * The volume is stored as given, not derived from length, width and height. For 100×200×300
	 * mm, the matching value is 6,000,000 mm³ ÷ 1e9 = 0.006 m³.
	 */
	public void setVolume(BigDecimal volume) {
		this.volume = volume;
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

	public BigDecimal getStanPallQty() {
		return stanPallQty;
	}

	public void setStanPallQty(BigDecimal stanPallQty) {
		this.stanPallQty = stanPallQty;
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

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}
}
