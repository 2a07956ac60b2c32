/*
 * greenDAO entity for goods dimensions and a count, stored by GoodInfoDao in the GOOD_INFO table.
 * ownerId is the column the DAO filters on to list the rows that belong to one owner.
 */
package com.sylavik.k3.wms.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class GoodInfo {

    /**
     * Full constructor used by GoodInfoDao.readEntity, which passes its arguments in column order.
     */
    public GoodInfo(long id, long ownerId, double length, double width, double height, double count) {
        this.id = id;
        this.ownerId = ownerId;
        Length = length;
        Width = width;
        Height = height;
        Count = count;
    }

    /**
     * The empty constructor leaves every number at 0.
     */
    public GoodInfo() {

    }

    /**
     * id is a primitive long, so it is never null: an entity that has not been given an id carries
     * 0, and the DAO binds that value as is on insert.
     */
    @Id
    private long id;
    private long ownerId;
    private double Length;
    private double Width;
    private double Height;
    private double Count;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public double getLength() {
        return Length;
    }

    public void setLength(double length) {
        Length = length;
    }

    public double getWidth() {
        return Width;
    }

    public void setWidth(double width) {
        Width = width;
    }

    public double getHeight() {
        return Height;
    }

    public void setHeight(double height) {
        Height = height;
    }

    public double getCount() {
        return Count;
    }

    public void setCount(double count) {
        Count = count;
    }
}
