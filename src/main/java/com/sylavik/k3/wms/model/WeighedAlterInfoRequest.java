/*
 * Edits the weighed figures of one record, identified by a String id: weight, volume, piece count
 * and pallet count.
 */
package com.sylavik.k3.wms.model;

/**
 * 称重：修改重量体积件数托数
 */
public class WeighedAlterInfoRequest {

    private String id;
    /** 重量 */
    private double weight;
    /** 体积 */
    private double volume;
    /** 件数 */
    private double num;
    /** 托数 */
    private double boardNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    /**
     * Piece and pallet counts are doubles like weight and volume, so a whole count travels as a
     * value such as 3.0, and any field never set goes out as 0.
     */
    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public double getBoardNum() {
        return boardNum;
    }

    public void setBoardNum(double boardNum) {
        this.boardNum = boardNum;
    }
}
