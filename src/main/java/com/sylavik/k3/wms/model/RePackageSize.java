/*
 * Describes a box by length, width and height in whole millimetres, a separately stored volume in
 * cubic metres and a box count. The accessors only store and return values, and toString prints
 * all five fields.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

public class RePackageSize implements Serializable {
    /**
     * 箱子的长度 单位mm
     */
    private  int  howlong ;
    /**
     * 箱子的宽度 单位mm
     */
    private  int  howwidth;
    /**
     * 箱子的高度 单位mm
     */
    private  int  howheight;
    /**
     * 计算出的体积M3
     */
    private  double  howVolume;

    /**
     * 箱子个数
     */
    private  int    count = 1;



    public  int  getHowlong() {
        return howlong;
    }

    public void setHowlong(int howlong) {
        this.howlong = howlong;
    }

    public int getHowwidth() {
        return howwidth;
    }

    public void setHowwidth(int howwidth) {
        this.howwidth = howwidth;
    }

    public int getHowheight() {
        return howheight;
    }

    public void setHowheight(int howheight) {
        this.howheight = howheight;
    }

    /**
     * The count starts at 1, so a size that never gets a count still stands for a single box.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getHowVolume() {
        return howVolume;
    }

    /**
     * Nothing here derives the volume from the dimensions, so whoever sets it must convert. For
     * example, 1000×500×400 mm is 2e8 mm³, and dividing by 1e9 gives 0.2 m³. Multiplying the three
     * ints as int overflows past 2,147,483,647 once boxes reach about 2000 mm a side.
     */
    public void setHowVolume(double howVolume) {
        this.howVolume = howVolume;
    }

    @Override
    public String toString() {
        return "RePackageSize{" +
                "howlong=" + howlong +
                ", howwidth=" + howwidth +
                ", howheight=" + howheight +
                ", howVolume=" + howVolume +
                ", count=" + count +
                '}';
    }
}
