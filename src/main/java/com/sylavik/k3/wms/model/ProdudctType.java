/*
 * Describes one product type: its name, number, whether it is the default choice, and an
 * into-storage flag. The two- and three-argument constructors set the name and number, and the
 * three-argument one also sets isDefault. Every constructor leaves isIntoStorge at 0, and only its
 * setter changes it.
 */
package com.sylavik.k3.wms.model;

/**
 * 产品类型
 */
public class ProdudctType {

    /** 产品名称 */
    private String productName;
    /** 产品编号 */
    private int productNo;
    /** 是否默认 */
    private boolean isDefault;
    /** 是否入库 */
    private int isIntoStorge;

    public ProdudctType() {
    }

    public ProdudctType(String productName, int productNo) {
        this.productName = productName;
        this.productNo = productNo;
    }

    public ProdudctType(String productName, int productNo, boolean isDefault) {
        this.productName = productName;
        this.productNo = productNo;
        this.isDefault = isDefault;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductNo() {
        return productNo;
    }

    public void setProductNo(int productNo) {
        this.productNo = productNo;
    }

    /**
     * The getter is named isDefault while the setter is setIsDefault; both read and write the same
     * boolean field.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsIntoStorge() {
        return isIntoStorge;
    }

    public void setIsIntoStorge(int isIntoStorge) {
        this.isIntoStorge = isIntoStorge;
    }
}
