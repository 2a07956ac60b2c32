/*
 * Holds the values of one print record (waybill, sender and receiver, fees, print ranges and a
 * signature image), each reached through a plain getter and setter with no validation and no
 * derived values. It extends PrintData, so an instance can go wherever that type is expected.
 * Nothing links related fields: the Bitmap and Base64 signature, the two pairs of index fields,
 * the date texts and their formats, and the text fees beside the numeric amounts are all set
 * independently, and nothing keeps them in step. toString renders the fields declared up to
 * IsAutoCharge for logging.
 */
package com.sylavik.k3.wms.model;

import android.graphics.Bitmap;

public class PrintDataServiceGet extends PrintData {

    /**
     * With EndIndex and TotalCount this forms one range; startPrintIndex and endPrintIndex are a
     * second, separate pair. No setter checks that a start is not past its end, that values are
     * non-negative or that they fall within TotalCount.
     */
    private int StartIndex;//起始索引位置
    private int EndIndex;//结束索引位置
    private int TotalCount;//打印标签总数
    /**
     * Like every primitive field here, an unset WaybillID reads as 0 (booleans as false, doubles
     * as 0.0), while String and Object fields read as null, so 0 cannot be told from a real zero
     * ID.
     */
    private int WaybillID;
    private String ProductType;//产品类别
    private String DeliveryStationCode;//目的地
    private String ReceivePerson; //收件人
    private int PackageCount;//包装件数
    private String SendAddress;//发件人地址
    private String ReceiveAddress; //收件人地址
    private String AcceptStationName;//揽件网点
    private String DeliveryStationName;//取件点名称
    private String AcceptDateTime;//揽件时间
    /**
     * Like ClientTagType, DeliveryType and PMTypeID, this is a bare int code with no named
     * constants or range check here, so any int is stored as given.
     */
    private int TagType;
    private String ReceiveCompany;
    /**
     * Typed Object, so it accepts a value of any type; toString appends it through its own
     * toString, printing null when unset.
     */
    private Object TagNotes;//标签备注
    private int ClientTagType;
    /**
     * Two accessor pairs, isNotification/setNotification and isIsNotification/setIsNotification,
     * read and write this one field, so they never diverge.
     */
    private boolean IsNotification;//是否通知取件
    /**
     * As with IsNotification, isElectronic/setElectronic and isIsElectronic/setIsElectronic all
     * work on this same field.
     */
    private boolean IsElectronic;//是否是电子面单
    private String ReceiveMarketName;//收件人营业厅
    private int ClientLevelID;
    private String IntrustPerson;//委托人
    private String IntrustPhone;//委托人电话
    private String PayType;//付款方式
    private String GoodName;//物品名称
    /**
     * TotalAmount, CalculateWeight, Insurance, Volumn and CollectionAmount are doubles, while
     * Weight and the fee fields are Strings; the class never parses or converts between the two
     * kinds.
     */
    private double TotalAmount;//运费总额
    private String ReceivePhone;//收件人电话
    private double CalculateWeight;//计费重量
    private double Insurance;//保价金额
    private double Volumn;//体积
    /**
     * Stored apart from AcceptDateTime; nothing here derives one from the other, so setting one
     * leaves the other as it was.
     */
    private String AcceptDateTimeFormat;//揽件时间格式
    private boolean isCungen;//是否存跟
    /**
     * A separate pair from StartIndex and EndIndex; each of the four is set on its own and none is
     * computed from another.
     */
    private int startPrintIndex;//起始打印位置
    private int endPrintIndex;//结束打印位置
    private boolean isReprint;//是否标签重打
    private String BuildEmployeeName;
    private int DeliveryType;//派送类型
    /**
     * Independent of ReceiveAddress; neither is built from the other in this class.
     */
    private String ReceiveFullAddress;//收件人全部地址
    private double CollectionAmount;//代收货款金额
    private String SignType;//签名类型
    private boolean isTest;

    /**
     * The signature is kept twice, as a Bitmap and as Base64 text. Neither setter converts into
     * the other, so a write to one form leaves the other unchanged.
     */
    // Not part of the back end's JSON (the signature comes as FileBase64): Gson leaves it out, as it cannot read a
    // Bitmap's own fields on every runtime
    private transient Bitmap mSignBitmap;
    /**
     * A plain String with no decoding or length check here; toString prints it in full.
     */
    private String FileBase64;//签名图片
    private boolean isSignLabel;
    /**
     * Independent of TotalCount and of both index pairs; nothing here derives one from the others.
     */
    private int PrintCount;

    private String Remark;//备注
    /**
     * Kept as text beside SignDateTimeFormat; the class neither parses nor formats it.
     */
    private String SignDateTime;
    private String SignDateTimeFormat;//时间格式
    private boolean IsFull;

    /**
     * A third date-format text beside AcceptDateTimeFormat and SignDateTimeFormat; all three are
     * separate and nothing copies one into another.
     */
    private String SignatrueDatetimeFormat;
    /**
     * Text, unlike the double CalculateWeight; the two are unrelated in this class.
     */
    private String Weight;
    private String InsuranceFee;
    /**
     * An int kept apart from the boolean IsNotification; setting one does not change the other.
     */
    private int NotificationStatus;//是否通知
    private boolean checkBoxIsCheck;
    private int ArrivalCount;
    private int PMTypeID;//配送模式
    private boolean IsAutoCharge;

    /**
     * This and the fee fields that follow are Strings passed through as given, so a caller that
     * needs arithmetic must parse them, and an unset fee reads as null rather than 0.
     */
    private String TransferFee;//中转费
    private String UpstairFee;//上楼费
    private String PackageFee;//客户包装费用
    private String OtherFee;//其他费用
    private String SendFee;//配送费
    private String InformationFee;//信息费
    private String StorageFee;//存储费用
    private String PoundageAmount;
    private String ShipFee;
    private int CollectionPoundageType;
    private String IntrustCompany;
    /**
     * FiberBagPackCount and WoodenPackCount are separate ints; nothing here sums them into
     * PackageCount.
     */
    private int FiberBagPackCount;//纤维袋数量
    private int WoodenPackCount;//木箱包裹数量

    private String AcceptTelephone;//取件客服电话

    private boolean IsAccurate;
    private String SendCustomerCode;
    private boolean IsinNextDay;
    private boolean IsSpecialOperTag;
    private boolean IsSpecialOperSignNote;

    /**
     * The accessor drops the field's Is prefix, so isSpecialOperTag reads IsSpecialOperTag;
     * isAccurate, isFull, isAutoCharge, isNotification and isElectronic map to their Is-prefixed
     * fields the same way.
     */
    public boolean isSpecialOperTag() {
        return IsSpecialOperTag;
    }

    public void setSpecialOperTag(boolean specialOperTag) {
        IsSpecialOperTag = specialOperTag;
    }

    public boolean isSpecialOperSignNote() {
        return IsSpecialOperSignNote;
    }

    public void setSpecialOperSignNote(boolean specialOperSignNote) {
        IsSpecialOperSignNote = specialOperSignNote;
    }

    /**
     * Unlike isSpecialOperTag, this accessor keeps the field's Is, giving isIsinNextDay.
     */
    public boolean isIsinNextDay() {
        return IsinNextDay;
    }

    public void setIsinNextDay(boolean isinNextDay) {
        IsinNextDay = isinNextDay;
    }

    public String getAcceptTelephone() {
        return AcceptTelephone;
    }

    public void setAcceptTelephone(String acceptTelephone) {
        AcceptTelephone = acceptTelephone;
    }

    public String getSendCustomerCode() {
        return SendCustomerCode;
    }

    public void setSendCustomerCode(String sendCustomerCode) {
        SendCustomerCode = sendCustomerCode;
    }

    public boolean isAccurate() {
        return IsAccurate;
    }

    public void setAccurate(boolean accurate) {
        IsAccurate = accurate;
    }

    public int getWoodenPackCount() {
        return WoodenPackCount;
    }

    public void setWoodenPackCount(int woodenPackCount) {
        WoodenPackCount = woodenPackCount;
    }

    public int getFiberBagPackCount() {
        return FiberBagPackCount;
    }

    public void setFiberBagPackCount(int fiberBagPackCount) {
        FiberBagPackCount = fiberBagPackCount;
    }

    public String getIntrustCompany() {
        return IntrustCompany;
    }

    public void setIntrustCompany(String intrustCompany) {
        IntrustCompany = intrustCompany;
    }

    public int getCollectionPoundageType() {
        return CollectionPoundageType;
    }

    public void setCollectionPoundageType(int collectionPoundageType) {
        CollectionPoundageType = collectionPoundageType;
    }

    public String getShipFee() {
        return ShipFee;
    }

    public void setShipFee(String shipFee) {
        ShipFee = shipFee;
    }

    public String getPoundageAmount() {
        return PoundageAmount;
    }

    public void setPoundageAmount(String poundageAmount) {
        PoundageAmount = poundageAmount;
    }

    public String getInformationFee() {
        return InformationFee;
    }

    public void setInformationFee(String informationFee) {
        InformationFee = informationFee;
    }

    public String getSignFee() {
        return SignFee;
    }

    public void setSignFee(String signFee) {
        SignFee = signFee;
    }

    /**
     * Declared among the accessors, as MakeBillFee is further down; placement has no effect, and
     * like the other fees declared after IsAutoCharge it does not appear in toString.
     */
    private String SignFee;

    public String getMakeBillFee() {
        return MakeBillFee;
    }

    public void setMakeBillFee(String makeBillFee) {
        MakeBillFee = makeBillFee;
    }

    public String getSendFee() {
        return SendFee;
    }

    public void setSendFee(String sendFee) {
        SendFee = sendFee;
    }

    public String getOtherFee() {
        return OtherFee;
    }

    public void setOtherFee(String otherFee) {
        OtherFee = otherFee;
    }

    public String getPackageFee() {
        return PackageFee;
    }

    public void setPackageFee(String packageFee) {
        PackageFee = packageFee;
    }

    public String getUpstairFee() {
        return UpstairFee;
    }

    public void setUpstairFee(String upstairFee) {
        UpstairFee = upstairFee;
    }

    public String getTransferFee() {
        return TransferFee;
    }

    public void setTransferFee(String transferFee) {
        TransferFee = transferFee;
    }

    public String getStorageFee() {
        return StorageFee;
    }

    public void setStorageFee(String storageFee) {
        StorageFee = storageFee;
    }

    private String MakeBillFee;

    public String getAcceptDateTimeFormat() {
        return AcceptDateTimeFormat;
    }

    public void setAcceptDateTimeFormat(String acceptDateTimeFormat) {
        AcceptDateTimeFormat = acceptDateTimeFormat;
    }

    public boolean isAutoCharge() {
        return IsAutoCharge;
    }

    public void setAutoCharge(boolean autoCharge) {
        IsAutoCharge = autoCharge;
    }

    public int getArrivalCount() {
        return ArrivalCount;
    }

    public void setArrivalCount(int arrivalCount) {
        ArrivalCount = arrivalCount;
    }

    public int getPMTypeID() {
        return PMTypeID;
    }

    /**
     * The parameter shares the field's name, so this. selects the field; without it, PMTypeID =
     * PMTypeID would assign the parameter to itself and leave the field at 0.
     */
    public void setPMTypeID(int PMTypeID) {
        this.PMTypeID = PMTypeID;
    }

    public boolean isCheckBoxIsCheck() {
        return checkBoxIsCheck;
    }

    public void setCheckBoxIsCheck(boolean checkBoxIsCheck) {
        this.checkBoxIsCheck = checkBoxIsCheck;
    }

    public int getNotificationStatus() {
        return NotificationStatus;
    }

    public void setNotificationStatus(int notificationStatus) {
        NotificationStatus = notificationStatus;
    }

    public String getInsuranceFee() {
        return InsuranceFee;
    }

    public void setInsuranceFee(String insuranceFee) {
        InsuranceFee = insuranceFee;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getSignatrueDatetimeFormat() {
        return SignatrueDatetimeFormat;
    }

    public void setSignatrueDatetimeFormat(String signatrueDatetimeFormat) {
        SignatrueDatetimeFormat = signatrueDatetimeFormat;
    }

    public boolean isFull() {
        return IsFull;
    }

    public void setFull(boolean full) {
        IsFull = full;
    }

    public String getSignDateTimeFormat() {
        return SignDateTimeFormat;
    }

    public void setSignDateTimeFormat(String signDateTimeFormat) {
        SignDateTimeFormat = signDateTimeFormat;
    }

    public String getSignDateTime() {
        return SignDateTime;
    }

    public void setSignDateTime(String signDateTime) {
        SignDateTime = signDateTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getPrintCount() {
        return PrintCount;
    }

    public void setPrintCount(int printCount) {
        PrintCount = printCount;
    }

    public boolean isSignLabel() {
        return isSignLabel;
    }

    public void setSignLabel(boolean signLabel) {
        isSignLabel = signLabel;
    }

    public String getFileBase64() {
        return FileBase64;
    }

    public void setFileBase64(String fileBase64) {
        FileBase64 = fileBase64;
    }

    /**
     * Returns the stored reference itself, so drawing on it changes this object's signature too;
     * it is null until setmSignBitmap is called.
     */
    public Bitmap getmSignBitmap() {
        return mSignBitmap;
    }

    /**
     * Stores the reference as given, with no copy, so later changes to the caller's Bitmap show
     * through here.
     */
    public void setmSignBitmap(Bitmap mSignBitmap) {
        this.mSignBitmap = mSignBitmap;
    }

    public void setInsurance(double insurance) {
        Insurance = insurance;
    }

    public String getReceiveFullAddress() {
        return ReceiveFullAddress;
    }

    public void setReceiveFullAddress(String receiveFullAddress) {
        ReceiveFullAddress = receiveFullAddress;
    }

    public double getCollectionAmount() {
        return CollectionAmount;
    }

    public void setCollectionAmount(double collectionAmount) {
        CollectionAmount = collectionAmount;
    }

    public String getSignType() {
        return SignType;
    }

    public void setSignType(String signType) {
        SignType = signType;
    }

    public boolean isTest() {
        return isTest;
    }

    public void setTest(boolean test) {
        isTest = test;
    }

    public int getDeliveryType() {
        return DeliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        DeliveryType = deliveryType;
    }

    public String getBuildEmployeeName() {
        return BuildEmployeeName;
    }

    public void setBuildEmployeeName(String buildEmployeeName) {
        BuildEmployeeName = buildEmployeeName;
    }

    public int getEndPrintIndex() {
        return endPrintIndex;
    }

    public void setEndPrintIndex(int endPrintIndex) {
        this.endPrintIndex = endPrintIndex;
    }

    public boolean isReprint() {
        return isReprint;
    }

    public void setReprint(boolean reprint) {
        isReprint = reprint;
    }

    public int getStartPrintIndex() {
        return startPrintIndex;
    }

    public void setStartPrintIndex(int startPrintIndex) {
        this.startPrintIndex = startPrintIndex;
    }

    public boolean isNotification() {
        return IsNotification;
    }

    public void setNotification(boolean notification) {
        IsNotification = notification;
    }

    public boolean isElectronic() {
        return IsElectronic;
    }

    public void setElectronic(boolean electronic) {
        IsElectronic = electronic;
    }

    public boolean isCungen() {
        return isCungen;
    }

    public void setCungen(boolean cungen) {
        isCungen = cungen;
    }

    public int getStartIndex() {
        return StartIndex;
    }

    public void setStartIndex(int startIndex) {
        StartIndex = startIndex;
    }

    public int getEndIndex() {
        return EndIndex;
    }

    public void setEndIndex(int endIndex) {
        EndIndex = endIndex;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getWaybillID() {
        return WaybillID;
    }

    public void setWaybillID(int waybillID) {
        WaybillID = waybillID;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getDeliveryStationName() {
        return DeliveryStationName;
    }

    public void setDeliveryStationName(String deliveryStationName) {
        DeliveryStationName = deliveryStationName;
    }

    public String getDeliveryStationCode() {
        return DeliveryStationCode;
    }

    public void setDeliveryStationCode(String deliveryStationCode) {
        DeliveryStationCode = deliveryStationCode;
    }

    public String getReceivePerson() {

        return ReceivePerson;
    }

    public void setReceivePerson(String receivePerson) {
        ReceivePerson = receivePerson;
    }

    public int getPackageCount() {
        return PackageCount;
    }

    public void setPackageCount(int packageCount) {
        PackageCount = packageCount;
    }

    public String getSendAddress() {
        return SendAddress;
    }

    public void setSendAddress(String sendAddress) {
        SendAddress = sendAddress;
    }

    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        ReceiveAddress = receiveAddress;
    }

    public String getAcceptStationName() {
        return AcceptStationName;
    }

    public void setAcceptStationName(String acceptStationName) {
        AcceptStationName = acceptStationName;
    }

    public String getAcceptDateTime() {
        return AcceptDateTime;
    }

    public void setAcceptDateTime(String acceptDateTime) {
        AcceptDateTime = acceptDateTime;
    }

    public int getTagType() {
        return TagType;
    }

    public void setTagType(int tagType) {
        TagType = tagType;
    }

    public String getReceiveCompany() {
        return ReceiveCompany;
    }

    public void setReceiveCompany(String receiveCompany) {
        ReceiveCompany = receiveCompany;
    }

    /**
     * Returns Object, so callers must check or cast the type themselves.
     */
    public Object getTagNotes() {
        return TagNotes;
    }

    public void setTagNotes(Object tagNotes) {
        TagNotes = tagNotes;
    }

    public int getClientTagType() {
        return ClientTagType;
    }

    public void setClientTagType(int clientTagType) {
        ClientTagType = clientTagType;
    }

    public boolean isIsNotification() {
        return IsNotification;
    }

    public void setIsNotification(boolean IsNotification) {
        this.IsNotification = IsNotification;
    }

    public boolean isIsElectronic() {
        return IsElectronic;
    }

    public void setIsElectronic(boolean IsElectronic) {
        this.IsElectronic = IsElectronic;
    }

    public String getReceiveMarketName() {
        return ReceiveMarketName;
    }

    public void setReceiveMarketName(String receiveMarketName) {
        ReceiveMarketName = receiveMarketName;
    }

    public int getClientLevelID() {
        return ClientLevelID;
    }

    public void setClientLevelID(int clientLevelID) {
        ClientLevelID = clientLevelID;
    }

    public String getIntrustPerson() {
        return IntrustPerson;
    }

    public void setIntrustPerson(String intrustPerson) {
        IntrustPerson = intrustPerson;
    }

    public String getIntrustPhone() {
        return IntrustPhone;
    }

    public void setIntrustPhone(String intrustPhone) {
        IntrustPhone = intrustPhone;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getGoodName() {
        return GoodName;
    }

    public void setGoodName(String goodName) {
        GoodName = goodName;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getReceivePhone() {
        return ReceivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        ReceivePhone = receivePhone;
    }

    public double getCalculateWeight() {
        return CalculateWeight;
    }

    public void setCalculateWeight(double calculateWeight) {
        CalculateWeight = calculateWeight;
    }

    public double getInsurance() {
        return Insurance;
    }

    /**
     * Overload of setInsurance(double): Java picks this one for an int argument, so
     * setInsurance(500) stores 500.0, while setInsurance(12.5) goes to the double version; both
     * end in the same field. The parameter shadows the field, hence this.
     */
    public void setInsurance(int Insurance) {
        this.Insurance = Insurance;
    }

    public double getVolumn() {
        return Volumn;
    }

    public void setVolumn(double volumn) {
        this.Volumn = volumn;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation and does not call super, so nothing from PrintData
        // appears. Printed String fields are wrapped in single quotes, and an unset one shows as
        // 'null'. mSignBitmap appears through Bitmap's own toString, not its pixels, while
        // FileBase64 is appended whole, so the result can be as long as the encoded image. The
        // output stops at IsAutoCharge, leaving out fields declared after it, including the fee
        // strings, the pack counts, AcceptTelephone, SignFee and MakeBillFee.
        return "PrintDataServiceGet{" +
                "StartIndex=" + StartIndex +
                ", EndIndex=" + EndIndex +
                ", TotalCount=" + TotalCount +
                ", WaybillID=" + WaybillID +
                ", ProductType='" + ProductType + '\'' +
                ", DeliveryStationCode='" + DeliveryStationCode + '\'' +
                ", ReceivePerson='" + ReceivePerson + '\'' +
                ", PackageCount=" + PackageCount +
                ", SendAddress='" + SendAddress + '\'' +
                ", ReceiveAddress='" + ReceiveAddress + '\'' +
                ", AcceptStationName='" + AcceptStationName + '\'' +
                ", DeliveryStationName='" + DeliveryStationName + '\'' +
                ", AcceptDateTime='" + AcceptDateTime + '\'' +
                ", TagType=" + TagType +
                ", ReceiveCompany='" + ReceiveCompany + '\'' +
                ", TagNotes=" + TagNotes +
                ", ClientTagType=" + ClientTagType +
                ", IsNotification=" + IsNotification +
                ", IsElectronic=" + IsElectronic +
                ", ReceiveMarketName='" + ReceiveMarketName + '\'' +
                ", ClientLevelID=" + ClientLevelID +
                ", IntrustPerson='" + IntrustPerson + '\'' +
                ", IntrustPhone='" + IntrustPhone + '\'' +
                ", PayType='" + PayType + '\'' +
                ", GoodName='" + GoodName + '\'' +
                ", TotalAmount=" + TotalAmount +
                ", ReceivePhone='" + ReceivePhone + '\'' +
                ", CalculateWeight=" + CalculateWeight +
                ", Insurance=" + Insurance +
                ", Volumn=" + Volumn +
                ", AcceptDateTimeFormat='" + AcceptDateTimeFormat + '\'' +
                ", isCungen=" + isCungen +
                ", startPrintIndex=" + startPrintIndex +
                ", endPrintIndex=" + endPrintIndex +
                ", isReprint=" + isReprint +
                ", BuildEmployeeName='" + BuildEmployeeName + '\'' +
                ", DeliveryType=" + DeliveryType +
                ", ReceiveFullAddress='" + ReceiveFullAddress + '\'' +
                ", CollectionAmount='" + CollectionAmount + '\'' +
                ", SignType='" + SignType + '\'' +
                ", isTest=" + isTest +
                ", mSignBitmap=" + mSignBitmap +
                ", FileBase64='" + FileBase64 + '\'' +
                ", isSignLabel=" + isSignLabel +
                ", PrintCount=" + PrintCount +
                ", Remark='" + Remark + '\'' +
                ", SignDateTime='" + SignDateTime + '\'' +
                ", SignDateTimeFormat='" + SignDateTimeFormat + '\'' +
                ", IsFull=" + IsFull +
                ", SignatrueDatetimeFormat='" + SignatrueDatetimeFormat + '\'' +
                ", Weight='" + Weight + '\'' +
                ", InsuranceFee='" + InsuranceFee + '\'' +
                ", NotificationStatus=" + NotificationStatus +
                ", checkBoxIsCheck=" + checkBoxIsCheck +
                ", ArrivalCount=" + ArrivalCount +
                ", PMTypeID=" + PMTypeID +
                ", IsAutoCharge=" + IsAutoCharge +
                '}';
    }
}
