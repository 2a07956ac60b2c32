/*
 * Parcelable form of goods dimensions that keeps length, width, height and count as BigDecimal so
 * they can pass between Android components. writeToParcel writes the fields in the order Length,
 * Width, Height, Count. The protected constructor used by CREATOR and readFromParcel read them
 * back in that same order; any change to the order must be made in all three places, or values
 * land in the wrong fields.
 */
package com.sylavik.k3.wms.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class GoodInfoModel implements Parcelable {

    //长
    private BigDecimal Length;
    //宽
    private BigDecimal Width;
    //高
    private BigDecimal Height;
    private BigDecimal Count;

    public BigDecimal getLength() {
        return Length;
    }

    public void setLength(BigDecimal length) {
        Length = length;
    }

    public BigDecimal getWidth() {
        return Width;
    }

    public void setWidth(BigDecimal width) {
        Width = width;
    }

    public BigDecimal getHeight() {
        return Height;
    }

    public void setHeight(BigDecimal height) {
        Height = height;
    }

    public BigDecimal getCount() {
        return Count;
    }

    public void setCount(BigDecimal count) {
        Count = count;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value goes through writeSerializable because Parcel has no BigDecimal writer; a
        // null field is written as null and read back as null.
        dest.writeSerializable(this.Length);
        dest.writeSerializable(this.Width);
        dest.writeSerializable(this.Height);
        dest.writeSerializable(this.Count);
    }

    /**
     * Refills this existing object from a parcel, mirroring the protected constructor; the parcel
     * must be positioned at the start of these four values.
     */
    public void readFromParcel(Parcel source) {
        this.Length = (BigDecimal) source.readSerializable();
        this.Width = (BigDecimal) source.readSerializable();
        this.Height = (BigDecimal) source.readSerializable();
        this.Count = (BigDecimal) source.readSerializable();
    }

    public GoodInfoModel() {
    }

    protected GoodInfoModel(Parcel in) {
        this.Length = (BigDecimal) in.readSerializable();
        this.Width = (BigDecimal) in.readSerializable();
        this.Height = (BigDecimal) in.readSerializable();
        this.Count = (BigDecimal) in.readSerializable();
    }

    /**
     * Android looks up CREATOR to rebuild instances: createFromParcel delegates to the protected
     * constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<GoodInfoModel> CREATOR = new Parcelable.Creator<GoodInfoModel>() {
        @Override
        public GoodInfoModel createFromParcel(Parcel source) {
            return new GoodInfoModel(source);
        }

        @Override
        public GoodInfoModel[] newArray(int size) {
            return new GoodInfoModel[size];
        }
    };
}
