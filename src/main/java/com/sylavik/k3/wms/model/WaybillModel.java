/*
 * Holds one waybill's full record: sender and receiver contacts, goods, weights, station and area
 * ids, status and amount, plus two lists of dated text entries held in inner classes. It is a
 * plain mutable bean. The 41-argument constructor fills every field at once, while the empty
 * constructor leaves all fields at their defaults so they can be filled by setters. DefectEntity
 * and WaybillTraceEntity have the same shape but are separate types, so a list of one cannot be
 * assigned where the other is expected.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class WaybillModel {

    /**
     * Starts null under the empty constructor; the setter and the constructor store the caller's
     * list reference, so later changes to that list show up here.
     */
    private List<DefectEntity> DefectViewList;
    /**
     * WaybillID and the other int id fields start at 0 under the empty constructor, so an unset id
     * reads as 0.
     */
    private int WaybillID;
    private String IntrustCompany;
    private String IntrustAddress;
    private String IntrustPerson;
    /**
     * IntrustMobilephone and IntrustTel are separate String fields, as are ReceiveMobilephone and
     * ReceiveTelephone below; none of them is validated or normalized here.
     */
    private String IntrustMobilephone;
    private String IntrustTel;
    /**
     * PickDateTime, like BuildDateTime further down, is stored as raw text; nothing in this class
     * parses or checks it.
     */
    private String PickDateTime;
    private String Remark;
    private String ShiftNO;
    private String GoodName;
    private int ShiftID;
    private int PackageCount;
    /**
     * ProductTypeID, like the other TypeID ints, is stored as given, with no check against any set
     * of allowed values.
     */
    private int ProductTypeID;
    private String ReceiveAddress;
    private String ReceiveMobilephone;
    private String ReceiveTelephone;
    private String ReceivePerson;
    private String SendAddress;
    /**
     * Weight, Volume and CalculateWeight are boxed Doubles that can be null, so unboxing a getter
     * result into a double throws NullPointerException when the value is missing.
     */
    private Double Weight;
    private Double Volume;
    private Double CalculateWeight;
    /**
     * Status is a bare int with no constants or range check here; any value is accepted.
     */
    private int Status;
    /**
     * TotalAmount is a primitive double that starts at 0.0, so unlike the three weight fields
     * above it cannot be null.
     */
    private double TotalAmount;
    private int ReceiveDeliveryType;
    /**
     * Follows the same storage rule as DefectViewList: null until set, with the caller's list kept
     * by reference.
     */
    private List<WaybillTraceEntity> WaybillTraceViewList;
    private int PayTypeID;
    private int DeliveryStationID;
    private int ReceiveAreaID;
    private int CreateStationID;
    private int ElectronicBusinessType;
    /**
     * IsNotification starts false; its accessors drop the Is prefix and are named isNotification
     * and setNotification.
     */
    private boolean IsNotification;
    private int ClientLevelID;
    private String ReceiveMarketName;
    private String ReceiveAreaName;
    private String BuildDateTime;
    private String SendArea;
    private String ServiceEmployeeName;
    private String ServiceContact;
    private String SignTypeName;
    private int PackTypeID;

    /**
     * Arguments are assigned strictly in field-declaration order. Many neighbouring parameters
     * share a type, such as the nine Strings from intrustCompany to goodName and the five ints
     * from payTypeID to electronicBusinessType, so swapped arguments compile silently and land in
     * the wrong field.
     */
    public WaybillModel(List<DefectEntity> defectViewList, int waybillID, String intrustCompany, String intrustAddress, String intrustPerson, String intrustMobilephone, String intrustTel, String pickDateTime, String remark, String shiftNO, String goodName, int shiftID, int packageCount, int productTypeID, String receiveAddress, String receiveMobilephone, String receiveTelephone, String receivePerson, String sendAddress, Double weight, Double volume, Double calculateWeight, int status, double totalAmount, int receiveDeliveryType, List<WaybillTraceEntity> waybillTraceViewList, int payTypeID, int deliveryStationID, int receiveAreaID, int createStationID, int electronicBusinessType, boolean isNotification, int clientLevelID, String receiveMarketName, String receiveAreaName, String buildDateTime, String sendArea, String serviceEmployeeName, String serviceContact, String signTypeName, int packTypeID) {
        DefectViewList = defectViewList;
        WaybillID = waybillID;
        IntrustCompany = intrustCompany;
        IntrustAddress = intrustAddress;
        IntrustPerson = intrustPerson;
        IntrustMobilephone = intrustMobilephone;
        IntrustTel = intrustTel;
        PickDateTime = pickDateTime;
        Remark = remark;
        ShiftNO = shiftNO;
        GoodName = goodName;
        ShiftID = shiftID;
        PackageCount = packageCount;
        ProductTypeID = productTypeID;
        ReceiveAddress = receiveAddress;
        ReceiveMobilephone = receiveMobilephone;
        ReceiveTelephone = receiveTelephone;
        ReceivePerson = receivePerson;
        SendAddress = sendAddress;
        // A null Double is stored unchanged; no zero or other default is substituted.
        Weight = weight;
        Volume = volume;
        CalculateWeight = calculateWeight;
        Status = status;
        TotalAmount = totalAmount;
        ReceiveDeliveryType = receiveDeliveryType;
        // The trace list is stored as the same reference the caller passed.
        WaybillTraceViewList = waybillTraceViewList;
        PayTypeID = payTypeID;
        DeliveryStationID = deliveryStationID;
        ReceiveAreaID = receiveAreaID;
        CreateStationID = createStationID;
        ElectronicBusinessType = electronicBusinessType;
        IsNotification = isNotification;
        ClientLevelID = clientLevelID;
        ReceiveMarketName = receiveMarketName;
        ReceiveAreaName = receiveAreaName;
        BuildDateTime = buildDateTime;
        SendArea = sendArea;
        ServiceEmployeeName = serviceEmployeeName;
        ServiceContact = serviceContact;
        SignTypeName = signTypeName;
        PackTypeID = packTypeID;
    }

    /**
     * Leaves both lists and every String and Double null, the ints at 0, TotalAmount at 0.0 and
     * IsNotification false.
     */
    public WaybillModel(){

    }

    /**
     * Returns the stored list itself, so callers that add or remove entries change this waybill's
     * list; the result may be null.
     */
    public List<DefectEntity> getDefectViewList() {
        return DefectViewList;
    }

    /**
     * Replaces the stored reference; passing null sets the field to null rather than emptying a
     * list.
     */
    public void setDefectViewList(List<DefectEntity> DefectViewList) {
        this.DefectViewList = DefectViewList;
    }

    public int getWaybillID() {
        return WaybillID;
    }

    public void setWaybillID(int WaybillID) {
        this.WaybillID = WaybillID;
    }

    public String getIntrustCompany() {
        return IntrustCompany;
    }

    public void setIntrustCompany(String IntrustCompany) {
        this.IntrustCompany = IntrustCompany;
    }

    public String getIntrustAddress() {
        return IntrustAddress;
    }

    public void setIntrustAddress(String IntrustAddress) {
        this.IntrustAddress = IntrustAddress;
    }

    public String getIntrustPerson() {
        return IntrustPerson;
    }

    public void setIntrustPerson(String IntrustPerson) {
        this.IntrustPerson = IntrustPerson;
    }

    public String getIntrustMobilephone() {
        return IntrustMobilephone;
    }

    public void setIntrustMobilephone(String IntrustMobilephone) {
        this.IntrustMobilephone = IntrustMobilephone;
    }

    public String getIntrustTel() {
        return IntrustTel;
    }

    public void setIntrustTel(String IntrustTel) {
        this.IntrustTel = IntrustTel;
    }

    public String getPickDateTime() {
        return PickDateTime;
    }

    public void setPickDateTime(String PickDateTime) {
        this.PickDateTime = PickDateTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getShiftNO() {
        return ShiftNO;
    }

    public void setShiftNO(String ShiftNO) {
        this.ShiftNO = ShiftNO;
    }

    public String getGoodName() {
        return GoodName;
    }

    public void setGoodName(String GoodName) {
        this.GoodName = GoodName;
    }

    public int getShiftID() {
        return ShiftID;
    }

    public void setShiftID(int ShiftID) {
        this.ShiftID = ShiftID;
    }

    public int getPackageCount() {
        return PackageCount;
    }

    public void setPackageCount(int PackageCount) {
        this.PackageCount = PackageCount;
    }

    public int getProductTypeID() {
        return ProductTypeID;
    }

    public void setProductTypeID(int ProductTypeID) {
        this.ProductTypeID = ProductTypeID;
    }

    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public void setReceiveAddress(String ReceiveAddress) {
        this.ReceiveAddress = ReceiveAddress;
    }

    public String getReceiveMobilephone() {
        return ReceiveMobilephone;
    }

    public void setReceiveMobilephone(String ReceiveMobilephone) {
        this.ReceiveMobilephone = ReceiveMobilephone;
    }

    public String getReceiveTelephone() {
        return ReceiveTelephone;
    }

    public void setReceiveTelephone(String ReceiveTelephone) {
        this.ReceiveTelephone = ReceiveTelephone;
    }

    public String getReceivePerson() {
        return ReceivePerson;
    }

    public void setReceivePerson(String ReceivePerson) {
        this.ReceivePerson = ReceivePerson;
    }

    public String getSendAddress() {
        return SendAddress;
    }

    public void setSendAddress(String SendAddress) {
        this.SendAddress = SendAddress;
    }

    public Double getWeight() {
        return Weight;
    }

    /**
     * Accepts null, which any caller that unboxes the getter's result must handle.
     */
    public void setWeight(Double Weight) {
        this.Weight = Weight;
    }

    public Double getVolume() {
        return Volume;
    }

    public void setVolume(Double Volume) {
        this.Volume = Volume;
    }

    public Double getCalculateWeight() {
        return CalculateWeight;
    }

    public void setCalculateWeight(Double CalculateWeight) {
        this.CalculateWeight = CalculateWeight;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    /**
     * TotalAmount is a binary double, so arithmetic on it can carry rounding error, unlike the
     * BigDecimal weights in the Weighed response classes.
     */
    public void setTotalAmount(double TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public int getReceiveDeliveryType() {
        return ReceiveDeliveryType;
    }

    public void setReceiveDeliveryType(int ReceiveDeliveryType) {
        this.ReceiveDeliveryType = ReceiveDeliveryType;
    }

    /**
     * Behaves like getDefectViewList: it returns the live list, or null if none was set.
     */
    public List<WaybillTraceEntity> getWaybillTraceViewList() {
        return WaybillTraceViewList;
    }

    public void setWaybillTraceViewList(List<WaybillTraceEntity> WaybillTraceViewList) {
        this.WaybillTraceViewList = WaybillTraceViewList;
    }

    public int getPayTypeID() {
        return PayTypeID;
    }

    public void setPayTypeID(int PayTypeID) {
        this.PayTypeID = PayTypeID;
    }

    public int getDeliveryStationID() {
        return DeliveryStationID;
    }

    public void setDeliveryStationID(int DeliveryStationID) {
        this.DeliveryStationID = DeliveryStationID;
    }

    public int getReceiveAreaID() {
        return ReceiveAreaID;
    }

    public void setReceiveAreaID(int ReceiveAreaID) {
        this.ReceiveAreaID = ReceiveAreaID;
    }

    public int getCreateStationID() {
        return CreateStationID;
    }

    public void setCreateStationID(int CreateStationID) {
        this.CreateStationID = CreateStationID;
    }

    public int getElectronicBusinessType() {
        return ElectronicBusinessType;
    }

    public void setElectronicBusinessType(int ElectronicBusinessType) {
        this.ElectronicBusinessType = ElectronicBusinessType;
    }

    /**
     * Because the getter name has no Is prefix, bean-style property lookup sees this as a property
     * named notification.
     */
    public boolean isNotification() {
        return IsNotification;
    }

    public void setNotification(boolean notification) {
        IsNotification = notification;
    }

    public int getClientLevelID() {
        return ClientLevelID;
    }

    public void setClientLevelID(int ClientLevelID) {
        this.ClientLevelID = ClientLevelID;
    }

    public String getReceiveMarketName() {
        return ReceiveMarketName;
    }

    public void setReceiveMarketName(String ReceiveMarketName) {
        this.ReceiveMarketName = ReceiveMarketName;
    }

    public String getReceiveAreaName() {
        return ReceiveAreaName;
    }

    public void setReceiveAreaName(String ReceiveAreaName) {
        this.ReceiveAreaName = ReceiveAreaName;
    }

    public String getBuildDateTime() {
        return BuildDateTime;
    }

    public void setBuildDateTime(String BuildDateTime) {
        this.BuildDateTime = BuildDateTime;
    }

    public String getSendArea() {
        return SendArea;
    }

    public void setSendArea(String SendArea) {
        this.SendArea = SendArea;
    }

    public String getServiceEmployeeName() {
        return ServiceEmployeeName;
    }

    public void setServiceEmployeeName(String ServiceEmployeeName) {
        this.ServiceEmployeeName = ServiceEmployeeName;
    }

    public String getServiceContact() {
        return ServiceContact;
    }

    public void setServiceContact(String ServiceContact) {
        this.ServiceContact = ServiceContact;
    }

    public String getSignTypeName() {
        return SignTypeName;
    }

    public void setSignTypeName(String SignTypeName) {
        this.SignTypeName = SignTypeName;
    }

    public int getPackTypeID() {
        return PackTypeID;
    }

    public void setPackTypeID(int PackTypeID) {
        this.PackTypeID = PackTypeID;
    }

    /**
     * DefectEntity is a non-static inner class, so each instance holds a hidden reference to an
     * enclosing WaybillModel, and outside code must create it as waybill.new DefectEntity(...).
     * Both of its fields are plain text with no parsing.
     */
    public class DefectEntity {

        private String Description;
        private String OccurDateTime;

        /**
         * Both parameters are Strings, so passing them in the wrong order compiles and swaps the
         * description and the time.
         */
        public DefectEntity(String description, String occurDateTime) {
            Description = description;
            OccurDateTime = occurDateTime;
        }

        /**
         * Leaves both fields null, to be filled through setters.
         */
        public DefectEntity() {
            super();
        }

        public String getDescription() {
            return Description;
        }

        /**
         * Stores the text as given, with no trimming and no format check.
         */
        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getOccurDateTime() {
            return OccurDateTime;
        }

        public void setOccurDateTime(String OccurDateTime) {
            this.OccurDateTime = OccurDateTime;
        }
    }

    /**
     * Has the same shape as DefectEntity but is a separate inner type; it also needs an enclosing
     * WaybillModel instance to be created, and its entries cannot be used where DefectEntity
     * entries are expected.
     */
    public class WaybillTraceEntity {

        private String Description;
        private String OccurDateTime;

        /**
         * Both parameters are Strings, so passing them in the wrong order compiles and swaps the
         * description and the time.
         */
        public WaybillTraceEntity(String description, String occurDateTime) {
            Description = description;
            OccurDateTime = occurDateTime;
        }

        /**
         * Leaves both fields null, to be filled through setters.
         */
        public WaybillTraceEntity() {
            super();
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        /**
         * Returns the text exactly as stored, with no date parsing.
         */
        public String getOccurDateTime() {
            return OccurDateTime;
        }

        public void setOccurDateTime(String OccurDateTime) {
            this.OccurDateTime = OccurDateTime;
        }
    }
}
