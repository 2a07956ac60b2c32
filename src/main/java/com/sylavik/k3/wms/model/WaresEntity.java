/*
 * Holds one shipment's sender, receiver, goods and routing details as a plain mutable bean. It has
 * only the implicit no-argument constructor, so every field starts at its Java default and is
 * filled through setters. It has no logic beyond the accessors.
 */
package com.sylavik.k3.wms.model;

public class WaresEntity {

    /**
     * WaybillID and PackageCount start at 0, and Volume and Weight at 0.0, so an unset value reads
     * the same as a real zero.
     */
    private int WaybillID;
    private String IntrustPerson;
    private String ReceivePerson;
    private String IntrustPhone;
    private String ReceivePhone;
    private String GoodName;
    private int PackageCount;
    /**
     * Volume and Weight are primitive doubles here, unlike the boxed Double fields in
     * WaybillModel, so they can never be null and cannot mark a value as missing.
     */
    private double Volume;
    private double Weight;
    private String SendCity;
    private String ReceiveCity;
    /**
     * IsNotification defaults to false; its accessors are named isIsNotification and
     * setIsNotification, which keep the field's Is prefix.
     */
    private boolean IsNotification;
    private String SignType;
    private String ClientOrderNO;
    /**
     * CurrentSystemTime is held as text; nothing here parses it or checks its format.
     */
    private String CurrentSystemTime;
    private String Remark;

    public int getWaybillID() {
        return WaybillID;
    }

    public void setWaybillID(int WaybillID) {
        this.WaybillID = WaybillID;
    }

    public String getIntrustPerson() {
        return IntrustPerson;
    }

    public void setIntrustPerson(String IntrustPerson) {
        this.IntrustPerson = IntrustPerson;
    }

    public String getReceivePerson() {
        return ReceivePerson;
    }

    public void setReceivePerson(String ReceivePerson) {
        this.ReceivePerson = ReceivePerson;
    }

    public String getIntrustPhone() {
        return IntrustPhone;
    }

    public void setIntrustPhone(String IntrustPhone) {
        this.IntrustPhone = IntrustPhone;
    }

    public String getGoodName() {
        return GoodName;
    }

    public void setGoodName(String GoodName) {
        this.GoodName = GoodName;
    }

    public String getReceivePhone() {
        return ReceivePhone;
    }

    public void setReceivePhone(String ReceivePhone) {
        this.ReceivePhone = ReceivePhone;
    }

    public int getPackageCount() {
        return PackageCount;
    }

    public void setPackageCount(int PackageCount) {
        this.PackageCount = PackageCount;
    }

    public double getVolume() {
        return Volume;
    }

    public void setVolume(double Volume) {
        this.Volume = Volume;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double Weight) {
        this.Weight = Weight;
    }

    public String getSendCity() {
        return SendCity;
    }

    public void setSendCity(String SendCity) {
        this.SendCity = SendCity;
    }

    public String getReceiveCity() {
        return ReceiveCity;
    }

    public void setReceiveCity(String ReceiveCity) {
        this.ReceiveCity = ReceiveCity;
    }

    public boolean isIsNotification() {
        return IsNotification;
    }

    public void setIsNotification(boolean IsNotification) {
        this.IsNotification = IsNotification;
    }

    public String getSignType() {
        return SignType;
    }

    public void setSignType(String SignType) {
        this.SignType = SignType;
    }

    public String getClientOrderNO() {
        return ClientOrderNO;
    }

    public void setClientOrderNO(String ClientOrderNO) {
        this.ClientOrderNO = ClientOrderNO;
    }

    public String getCurrentSystemTime() {
        return CurrentSystemTime;
    }

    public void setCurrentSystemTime(String CurrentSystemTime) {
        this.CurrentSystemTime = CurrentSystemTime;
    }

    public String getRemark() {
        return Remark;
    }

    /**
     * Unlike the other setters, this one takes a lowercase parameter, so the assignment needs no
     * this and still writes the Remark field.
     */
    public void setRemark(String remark) {
        Remark = remark;
    }
}
