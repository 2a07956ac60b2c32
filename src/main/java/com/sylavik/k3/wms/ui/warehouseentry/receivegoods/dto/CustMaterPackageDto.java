/*
 * Describes one packaging level of a material: its level code, conversion ratio, display name and
 * the quantity entered at that level. It implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library so it can be bound as a list row. getItemType always
 * returns 0, so every row uses the same view type.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;

public class CustMaterPackageDto implements MultiItemEntity {

    private String packageLevel;// 包装等级[1|10|20|30]
    /**
     * BigDecimal ratio. It is not multiplied by num anywhere in this class.
     */
    private BigDecimal transRatio;// 比率
    private String packageName;// 包装名称
    /**
     * Kept as a String, so callers must parse it before doing any arithmetic. It may be null or
     * non-numeric.
     */
    private String num;// 这一次扫描的数量

    public String getPackageLevel() {
        return packageLevel;
    }

    public void setPackageLevel(String packageLevel) {
        this.packageLevel = packageLevel;
    }

    public BigDecimal getTransRatio() {
        return transRatio;
    }

    public void setTransRatio(BigDecimal transRatio) {
        this.transRatio = transRatio;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Prints every field, with strings in quotes. Useful for logging a row.
     */
    @Override
    public String toString() {
        return "CustMaterPackageDto{" +
                "packageLevel='" + packageLevel + '\'' +
                ", transRatio=" + transRatio +
                ", packageName='" + packageName + '\'' +
                ", num='" + num + '\'' +
                '}';
    }

    /**
     * A constant 0, so the adapter cannot tell packaging rows apart by type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
