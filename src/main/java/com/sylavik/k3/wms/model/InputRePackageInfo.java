/*
 * Serializable holder for repackaging input: pack and packed counts, volume, cost, three boolean
 * packing options and a remark, filled either through the full constructor or through the
 * no-argument constructor and setters. The fields keep capitalised names, and Java serialization
 * records them under those names. The boolean accessors are named isBafflePlate, setBafflePlate
 * and so on rather than after the fields. No serialVersionUID is declared, so the JVM derives one
 * from the class shape and changing the fields changes it.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

public class InputRePackageInfo   implements Serializable{
    private int PackCount;
    private double PackVolume;
    private int PackedCount;       //	实际包装数量
    private boolean IsBafflePlate;     //	是否使用防静电隔板
    private boolean IsPallet;    //	是否使用托盘
    private boolean IsHalfPallet;    //	是否使用半托盘
    private double PackCost;        //	外包装费用
    private String remark;

    public InputRePackageInfo() {
    }

    /**
     * Argument order matters: the three booleans come as baffle plate, pallet, half pallet, and
     * swapping two of them still compiles but silently sets the wrong flags.
     */
    public InputRePackageInfo(int packCount, double packVolume, int packedCount, boolean isBafflePlate, boolean isPallet, boolean isHalfPallet, double packCost, String remark) {
        PackCount = packCount;
        PackVolume = packVolume;
        PackedCount = packedCount;
        IsBafflePlate = isBafflePlate;
        IsPallet = isPallet;
        IsHalfPallet = isHalfPallet;
        PackCost = packCost;
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPackCount() {
        return PackCount;
    }

    public void setPackCount(int packCount) {
        PackCount = packCount;
    }

    public double getPackVolume() {
        return PackVolume;
    }

    public void setPackVolume(double packVolume) {
        PackVolume = packVolume;
    }

    public int getPackedCount() {
        return PackedCount;
    }

    public void setPackedCount(int packedCount) {
        PackedCount = packedCount;
    }

    public boolean isBafflePlate() {
        return IsBafflePlate;
    }

    public void setBafflePlate(boolean bafflePlate) {
        IsBafflePlate = bafflePlate;
    }

    public boolean isPallet() {
        return IsPallet;
    }

    public void setPallet(boolean pallet) {
        IsPallet = pallet;
    }

    public boolean isHalfPallet() {
        return IsHalfPallet;
    }

    public void setHalfPallet(boolean halfPallet) {
        IsHalfPallet = halfPallet;
    }

    public double getPackCost() {
        return PackCost;
    }

    public void setPackCost(double packCost) {
        PackCost = packCost;
    }

    /**
     * Lists every field except remark, so two objects differing only in remark print the same
     * text.
     */
    @Override
    public String toString() {
        return "InputRePackageInfo{" +
                "PackCount=" + PackCount +
                ", PackVolume=" + PackVolume +
                ", PackedCount=" + PackedCount +
                ", IsBafflePlate=" + IsBafflePlate +
                ", IsPallet=" + IsPallet +
                ", IsHalfPallet=" + IsHalfPallet +
                ", PackCost=" + PackCost +
                '}';
    }
}
