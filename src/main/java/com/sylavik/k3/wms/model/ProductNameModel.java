/*
 * Holds a product record of eleven String fields (ID, GoodName, Model, a customer code, weight,
 * volume and the Long, Width and Height measures) that can be passed between Android components as
 * a Parcelable. writeToParcel writes the fields in declaration order, and both the Parcel
 * constructor and readFromParcel read them back in that same order. All three must change
 * together: a Parcel holds no field names, so a mismatch silently shifts values into the wrong
 * fields. The measures stay text and are never parsed.
 */
package com.sylavik.k3.wms.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductNameModel implements Parcelable {

    private String ID;
    private String CreateEmployeeID;
    private String CustomerTradeTypeID;
    private String GoodName;
    private String Model;
    private String CustomerCode;
    private String Weight;
    private String Volume;
    /**
     * In expressions inside this class a bare Long names this String field and obscures
     * java.lang.Long, so the wrapper class must be written out in full here.
     */
    private String Long;
    private String Width;
    private String Height;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCreateEmployeeID() {
        return CreateEmployeeID;
    }

    public void setCreateEmployeeID(String CreateEmployeeID) {
        this.CreateEmployeeID = CreateEmployeeID;
    }

    public String getCustomerTradeTypeID() {
        return CustomerTradeTypeID;
    }

    public void setCustomerTradeTypeID(String CustomerTradeTypeID) {
        this.CustomerTradeTypeID = CustomerTradeTypeID;
    }

    public String getGoodName() {
        return GoodName;
    }

    public void setGoodName(String GoodName) {
        this.GoodName = GoodName;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String Weight) {
        this.Weight = Weight;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String Volume) {
        this.Volume = Volume;
    }

    public String getLong() {
        return Long;
    }

    public void setLong(String Long) {
        this.Long = Long;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String Width) {
        this.Width = Width;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String Height) {
        this.Height = Height;
    }

    /**
     * Android looks up this public static field, which must be named CREATOR, to rebuild
     * instances; createFromParcel goes through the protected Parcel constructor, and newArray
     * returns an array of the requested size whose elements are all null.
     */
    public static final Parcelable.Creator<ProductNameModel> CREATOR = new Parcelable.Creator<ProductNameModel>() {
        @Override
        public ProductNameModel createFromParcel(Parcel source) {
            return new ProductNameModel(source);
        }

        @Override
        public ProductNameModel[] newArray(int size) {
            return new ProductNameModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString then returns null, so unset fields survive the
        // round trip as null.
        dest.writeString(this.ID);
        dest.writeString(this.CreateEmployeeID);
        dest.writeString(this.CustomerTradeTypeID);
        dest.writeString(this.GoodName);
        dest.writeString(this.Model);
        dest.writeString(this.CustomerCode);
        dest.writeString(this.Weight);
        dest.writeString(this.Volume);
        dest.writeString(this.Long);
        dest.writeString(this.Width);
        dest.writeString(this.Height);
    }

    /**
     * Refills an existing instance in the same order writeToParcel uses; CREATOR does not call it,
     * so it runs only when a caller does, with the Parcel positioned at the first written string.
     */
    public void readFromParcel(Parcel source) {
        this.ID = source.readString();
        this.CreateEmployeeID = source.readString();
        this.CustomerTradeTypeID = source.readString();
        this.GoodName = source.readString();
        this.Model = source.readString();
        this.CustomerCode = source.readString();
        this.Weight = source.readString();
        this.Volume = source.readString();
        this.Long = source.readString();
        this.Width = source.readString();
        this.Height = source.readString();
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public ProductNameModel() {
    }

    /**
     * Protected, so code outside the package and subclasses rebuilds an instance from a Parcel
     * through CREATOR.
     */
    protected ProductNameModel(Parcel in) {
        this.ID = in.readString();
        this.CreateEmployeeID = in.readString();
        this.CustomerTradeTypeID = in.readString();
        this.GoodName = in.readString();
        this.Model = in.readString();
        this.CustomerCode = in.readString();
        this.Weight = in.readString();
        this.Volume = in.readString();
        this.Long = in.readString();
        this.Width = in.readString();
        this.Height = in.readString();
    }
}
