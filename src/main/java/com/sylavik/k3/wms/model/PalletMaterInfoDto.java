/*
 * Lists one material on a pallet with its code, name, quantity and the labels attached to it. The
 * quantity is a BigDecimal, so decimal amounts keep exact values, and the label list is held as
 * given and is null until set.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * 托盘上的物料
 */
public class PalletMaterInfoDto {

    /** 物料编码 */
    private String materialId;
    /** 物料名称 */
    private String materialName;
    /** 数量 */
    private BigDecimal qty;
    /** 标签 */
    private List<PalletMaterTagList> palletMaterTagList;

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

    /**
     * Null until set, so callers need a null check before doing BigDecimal arithmetic with it.
     */
    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public List<PalletMaterTagList> getPalletMaterTagList() {
        return palletMaterTagList;
    }

    public void setPalletMaterTagList(List<PalletMaterTagList> palletMaterTagList) {
        this.palletMaterTagList = palletMaterTagList;
    }
}
