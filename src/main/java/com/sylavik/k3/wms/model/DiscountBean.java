/*
 * Mutable holder for a discount record, with a toString for logging. It holds an id, an employee
 * id, a name, a shipping fee, a product type id and name, and a minimum transport fee. The fields
 * keep capitalised names, while the accessors use the usual get and set form.
 */
package com.sylavik.k3.wms.model;

/**
 * 折扣 Bean
 */

public class DiscountBean {

    private int ID;

    private int EmployeeID;

    private String Name;

    /**
     * Both fee fields are doubles, so amounts carry binary floating-point rounding, and unset fees
     * read as 0.0.
     */
    private double ShippingFee;

    private int ProductTypeID;

    private String ProductTypeName;

    private double MinTransportFee;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getEmployeeID() {
        return EmployeeID;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment still writes the
     * field without this.
     */
    public void setEmployeeID(int employeeID) {
        EmployeeID = employeeID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getShippingFee() {
        return ShippingFee;
    }

    public void setShippingFee(double shippingFee) {
        ShippingFee = shippingFee;
    }

    public int getProductTypeID() {
        return ProductTypeID;
    }

    public void setProductTypeID(int productTypeID) {
        ProductTypeID = productTypeID;
    }

    public String getProductTypeName() {
        return ProductTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        ProductTypeName = productTypeName;
    }

    public double getMinTransportFee() {
        return MinTransportFee;
    }

    public void setMinTransportFee(double minTransportFee) {
        MinTransportFee = minTransportFee;
    }

    /**
     * Puts the two string fields in single quotes, so a null name prints as 'null'.
     */
    @Override
    public String toString() {
        return "DiscountBean{" +
                "ID=" + ID +
                ", EmployeeID=" + EmployeeID +
                ", Name='" + Name + '\'' +
                ", ShippingFee=" + ShippingFee +
                ", ProductTypeID=" + ProductTypeID +
                ", ProductTypeName='" + ProductTypeName + '\'' +
                ", MinTransportFee=" + MinTransportFee +
                '}';
    }

}
