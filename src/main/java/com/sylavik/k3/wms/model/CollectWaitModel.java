/*
 * Flat holder for one row of order and receiver details. It keeps a client name, an ID, order and
 * business numbers, the receiver's name, mobile, phone and address, and package count, volume and
 * weight. Every value is a String, including the counts and measures, so nothing here parses or
 * checks them. The only behaviour beyond plain storage is that getClientOrderNO never returns
 * null.
 */
package com.sylavik.k3.wms.model;

/**
 * 提货等待界面
 */
public class CollectWaitModel {
    /**
     * wms客户名称
     */
    private String Clientname;
    /**
     *  运单
     */
    private String ID;
    /**
     * 销售单号
     */
    private String ClientOrderNO;
    /**
     * 到达前端时,需判断是否包含s和sub+商家单据编号
     */
    private String ClientBusinessNO;
    /**
     * 收货人
     */
    private String ReceivePerson;
    /**
     * ReceiveMobile has no doc comment, unlike its neighbours. It is stored, set and read in the
     * same way as the other fields.
     */
    private String ReceiveMobile;
    /**
     * 收货人电话
     */
    private String ReceiveTel;
    /**
     * 收货地址
     */
    private String ReceiveAddress;
    /**
     * 包裹数
     */
    private String PackageCount;
    /**
     * 体积
     */
    private String Volume;
    /**
     * 重量
     */
    private String Weight;

    public CollectWaitModel() {
    }

    /**
     * Most assignments need no this prefix because the parameters differ from the fields in case,
     * for example clientname against Clientname, and Java names are case-sensitive. ID is the
     * exception: its parameter has exactly the field's name, so this.ID is needed. A bare ID = ID
     * would only assign the parameter to itself.
     */
    public CollectWaitModel(String clientname, String ID, String clientOrderNO, String clientBusinessNO, String receivePerson, String receiveMobile, String receiveTel, String receiveAddress, String packageCount, String volume, String weight) {
        Clientname = clientname;
        this.ID = ID;
        ClientOrderNO = clientOrderNO;
        ClientBusinessNO = clientBusinessNO;
        ReceivePerson = receivePerson;
        ReceiveMobile = receiveMobile;
        ReceiveTel = receiveTel;
        ReceiveAddress = receiveAddress;
        PackageCount = packageCount;
        Volume = volume;
        Weight = weight;
    }

    public String getClientname() {
        return Clientname;
    }

    public void setClientname(String clientname) {
        Clientname = clientname;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Returns an empty string in place of null. If setClientOrderNO(null) is called or the field
     * is never set, this yields "" rather than null. No other getter in this class applies that
     * substitution.
     */
    public String getClientOrderNO() {
        return ClientOrderNO==null? "":ClientOrderNO;
    }

    public void setClientOrderNO(String clientOrderNO) {
        ClientOrderNO = clientOrderNO;
    }

    public String getClientBusinessNO() {
        return ClientBusinessNO;
    }

    public void setClientBusinessNO(String clientBusinessNO) {
        ClientBusinessNO = clientBusinessNO;
    }

    public String getReceivePerson() {
        return ReceivePerson;
    }

    public void setReceivePerson(String receivePerson) {
        ReceivePerson = receivePerson;
    }

    public String getReceiveMobile() {
        return ReceiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        ReceiveMobile = receiveMobile;
    }

    public String getReceiveTel() {
        return ReceiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        ReceiveTel = receiveTel;
    }

    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        ReceiveAddress = receiveAddress;
    }

    public String getPackageCount() {
        return PackageCount;
    }

    public void setPackageCount(String packageCount) {
        PackageCount = packageCount;
    }

    /**
     * Volume, like Weight and PackageCount, is kept as text, for example "1.5". Any number must be
     * parsed by the caller.
     */
    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }
}
