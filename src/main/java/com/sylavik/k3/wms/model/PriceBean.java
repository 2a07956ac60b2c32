/*
 * Holds a shipping fee, a price type id and a total amount for one price result. The amounts are
 * doubles, so they carry binary floating point rounding.
 */
package com.sylavik.k3.wms.model;

public class PriceBean {
    /**
     * 总运费
     */
    private double ShipFee;
    /**
     * 价格类型 ID
     */
    private int PriceTypeID;
    /**
     * 总费用
     */
    private double TotalAmount;

    public double getShipFee() {
        return ShipFee;
    }

    public void setShipFee(double shipFee) {
        ShipFee = shipFee;
    }

    public int getPriceTypeID() {
        return PriceTypeID;
    }

    public void setPriceTypeID(int priceTypeId) {
        PriceTypeID = priceTypeId;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }
}
