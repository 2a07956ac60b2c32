/*
 * One row of second sorting: how much of one material goes to one grid slot, with the amount due,
 * the amount already sorted and a working amount for the current pass. The six-argument
 * constructor fills every stored field, while both constructors leave nowQty null, so only its
 * setter changes it. PickDistributeInfo loads these rows through a query that takes the material
 * code.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;

/**
 * 二次分拣明细：一个物料分到一个格口（集合标签）的数量
 */
public class PickDistributeDetail {
    /**
     * Long wrapper, so the id may be null, and the no-argument constructor leaves it null.
     */
    private Long id;
    /** 物料编码 */
    private String materialId;
    /** 应分数量 */
    private BigDecimal qty;
    /** 已分数量 */
    private BigDecimal pickedQty;
    /** 集合标签 */
    private String mergetag;
    /** 格口号 */
    private String gridId;
    /** 本次分配数量（不入库） */
    private transient BigDecimal nowQty;

    public PickDistributeDetail(Long id, String materialId, BigDecimal qty, BigDecimal pickedQty, String mergetag, String gridId) {
        this.id = id;
        this.materialId = materialId;
        this.qty = qty;
        this.pickedQty = pickedQty;
        this.mergetag = mergetag;
        this.gridId = gridId;
    }

    public PickDistributeDetail() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getPickedQty() {
        return pickedQty;
    }

    public void setPickedQty(BigDecimal pickedQty) {
        this.pickedQty = pickedQty;
    }

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }

    public String getGridId() {
        return gridId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    /**
     * Null until a pass sets it, so callers must null-check it before doing BigDecimal arithmetic.
     */
    public BigDecimal getNowQty() {
        return nowQty;
    }

    public void setNowQty(BigDecimal nowQty) {
        this.nowQty = nowQty;
    }
}
