/*
 * Describes one storage place: its place, type, area, room and house identifiers plus status,
 * ranking and sequence values. Every field is public and also has a getter and setter, so code may
 * read it either way. No accessor checks or converts its value. Status and frozen states are kept
 * as Strings, while the virtual and availability flags are primitive booleans.
 */
package com.sylavik.k3.wms.model;

public class BaPlace {
    /**
     * All identifiers are Strings and default to null, so a place whose values were never assigned
     * has no ids.
     */
    public String partnerId;
    public String placeId;
    public String placeTypeId;
    public String stortypeId;
    public String areaId;
    public String roomId;//库区ID
    public String houseId;//仓库ID
    public String houseName;//仓库名称
    /**
     * Held as free text rather than a boolean or enum, so comparisons must match whatever string
     * values the data carries.
     */
    public String placeStatus;//占用状态
    public String placeFrozen;//冻结状态
    public String abcType;//A/B/C类型
    public String funcType;//库位功能类型
    public String pickType;//拣货方式
    /**
     * Primitive ints default to 0 when not set, which cannot be told apart from an explicit
     * sequence number of 0.
     */
    public int inSequence;//上架顺序号
    public int outSequence;//下架顺序号
    public boolean isVirtual;//是否虚拟库位
    public boolean placeAvailable;//是否可用

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceTypeId() {
        return placeTypeId;
    }

    public void setPlaceTypeId(String placeTypeId) {
        this.placeTypeId = placeTypeId;
    }

    public String getStortypeId() {
        return stortypeId;
    }

    public void setStortypeId(String stortypeId) {
        this.stortypeId = stortypeId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getPlaceStatus() {
        return placeStatus;
    }

    public void setPlaceStatus(String placeStatus) {
        this.placeStatus = placeStatus;
    }

    public String getPlaceFrozen() {
        return placeFrozen;
    }

    public void setPlaceFrozen(String placeFrozen) {
        this.placeFrozen = placeFrozen;
    }

    public String getAbcType() {
        return abcType;
    }

    public void setAbcType(String abcType) {
        this.abcType = abcType;
    }

    public String getFuncType() {
        return funcType;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public String getPickType() {
        return pickType;
    }

    public void setPickType(String pickType) {
        this.pickType = pickType;
    }

    public int getInSequence() {
        return inSequence;
    }

    public void setInSequence(int inSequence) {
        this.inSequence = inSequence;
    }

    public int getOutSequence() {
        return outSequence;
    }

    public void setOutSequence(int outSequence) {
        this.outSequence = outSequence;
    }

    /**
     * Bean-style readers see this pair as the property virtual, not isVirtual; the field itself
     * keeps the name isVirtual.
     */
    public boolean isVirtual() {
        return isVirtual;
    }

    public void setVirtual(boolean virtual) {
        isVirtual = virtual;
    }

    /**
     * Defaults to false, so a place whose availability was never set reads as unavailable.
     */
    public boolean isPlaceAvailable() {
        return placeAvailable;
    }

    public void setPlaceAvailable(boolean placeAvailable) {
        this.placeAvailable = placeAvailable;
    }
}
