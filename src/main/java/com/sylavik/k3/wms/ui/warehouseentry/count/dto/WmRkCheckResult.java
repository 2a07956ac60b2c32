/*
 * One count line for a box and a material, holding three status quantities and their total.
 * ScanMaterielActivity creates each line with all four at zero and recomputes the total after
 * every status change.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 清点结果行
 */
public class WmRkCheckResult implements Serializable {

    private String boxId;
    private String materialId;
    private String materialName;
    /**
     * The total is not derived here: callers must set it after any status change. For example,
     * check 24, torn 12 and refuse 0 give 36.
     */
    private BigDecimal sumQty;
    /**
     * The quantity counted under the normal status, which is what ScanMaterielActivity reads and
     * writes when neither damaged nor refuse is checked.
     */
    private BigDecimal checkQty;
    //破损
    private BigDecimal tornQty;
    //拒收
    private BigDecimal refuseQty;

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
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

    public BigDecimal getSumQty() {
        return sumQty;
    }

    public void setSumQty(BigDecimal sumQty) {
        this.sumQty = sumQty;
    }

    public BigDecimal getCheckQty() {
        return checkQty;
    }

    public void setCheckQty(BigDecimal checkQty) {
        this.checkQty = checkQty;
    }

    public BigDecimal getTornQty() {
        return tornQty;
    }

    public void setTornQty(BigDecimal tornQty) {
        this.tornQty = tornQty;
    }

    public BigDecimal getRefuseQty() {
        return refuseQty;
    }

    public void setRefuseQty(BigDecimal refuseQty) {
        this.refuseQty = refuseQty;
    }
}
