/*
 * Value holder for one box barcode with two double quantities and two text fields, built through a
 * five-argument constructor and adjustable afterwards through setters.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class CheckMaterialBoxSNDto {
    private String boxBarCode;
    /**
     * Primitive double: never null, defaults to 0.0, and subject to binary rounding, so 0.1 plus
     * 0.2 is not exactly 0.3.
     */
    private double checkQty;
    private double sumQty;
    private String bom;
    private String model;

    /**
     * The only constructor; checkQty and sumQty are adjacent doubles, so passing them swapped
     * still compiles.
     */
    public CheckMaterialBoxSNDto(String boxBarCode, double checkQty, double sumQty, String bom, String model) {
        this.boxBarCode = boxBarCode;
        this.checkQty = checkQty;
        this.sumQty = sumQty;
        this.bom = bom;
        this.model = model;
    }

    public String getBoxBarCode() {
        return boxBarCode;
    }

    public void setBoxBarCode(String boxBarCode) {
        this.boxBarCode = boxBarCode;
    }

    public double getCheckQty() {
        return checkQty;
    }

    public void setCheckQty(double checkQty) {
        this.checkQty = checkQty;
    }

    public double getSumQty() {
        return sumQty;
    }

    public void setSumQty(double sumQty) {
        this.sumQty = sumQty;
    }

    public String getBom() {
        return bom;
    }

    public void setBom(String bom) {
        this.bom = bom;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
