/*
 * Holds one sub-order bill record (sender, recipient, waybill, pricing and status fields) plus a
 * lazily loaded list of GoodInfo rows reached through a greenDAO DaoSession. The plain getters and
 * setters move values in and out without checks. Once __setDaoSession attaches a session,
 * getGoogsInfo can query the goods by id, and delete, refresh and update pass this object to its
 * own DAO. While the session or DAO is null, those calls throw DaoException and do not touch the
 * database. resetGoogsInfo drops the cached goods so the next read queries again.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.dbentity.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class SubOrderBillInfo {

    /**
     * Cache for the goods relation. Null means not loaded yet, so getGoogsInfo will query; any
     * non-null list, even an empty one, is returned as it is with no further query.
     */
    private List<GoodInfo> GoogsInfo;

    /**
     * Replaces the cache directly without a query; passing null makes the next getGoogsInfo call
     * load from the session again.
     */
    public void setGoogsInfo(List<GoodInfo> googs) {
        GoogsInfo = googs;
    }

    /**
     * Returns a boxed Double that stays null until a setter or the full constructor fills it, so
     * unboxing it into a double before it is set throws NullPointerException; sumPrice,
     * CalculateWeight and TotalAmount behave the same way.
     */
    public Double getElsePrice() {
        return elsePrice;
    }

    public void setElsePrice(Double elsePrice) {
        this.elsePrice = elsePrice;
    }

    public Double getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(Double sumPrice) {
        this.sumPrice = sumPrice;
    }

    public String getDiscountPerson() {
        return discountPerson;
    }

    public void setDiscountPerson(String discountPerson) {
        this.discountPerson = discountPerson;
    }

    private Double elsePrice; //其他费用
    private Double sumPrice;//总费用
    private String discountPerson;//审批人
    /**
     * 寄件类型
     */
    private int sendType;

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    /**
     * 制单时间
     */
    private String BuildDateTime;

    /**
     * 计算重量
     */
    private Double CalculateWeight;

    /**
     * Read and written through two accessor pairs, isInNextDay/setInNextDay and
     * getIsInNextDay/setIsInNextDay, which both hit this one field.
     */
    private boolean isInNextDay;

    /**
     * Like isInNextDay, reachable through both isHasSignBitmap/setHasSignBitmap and
     * getIsHasSignBitmap/setIsHasSignBitmap.
     */
    private boolean isHasSignBitmap;

    public String getBuildDateTime() {
        return BuildDateTime;
    }

    public void setBuildDateTime(String buildDateTime) {
        BuildDateTime = buildDateTime;
    }

    public Double getCalculateWeight() {
        return CalculateWeight;
    }

    public void setCalculateWeight(Double calculateWeight) {
        CalculateWeight = calculateWeight;
    }

    public boolean isInNextDay() {
        return isInNextDay;
    }

    public void setInNextDay(boolean inNextDay) {
        isInNextDay = inNextDay;
    }

    public boolean isHasSignBitmap() {
        return isHasSignBitmap;
    }

    public void setHasSignBitmap(boolean hasSignBitmap) {
        isHasSignBitmap = hasSignBitmap;
    }

    /**
     * 发件客户所在区域名称
     */
    private String SendAreaName;
    private String SendArea;
    private Double TotalAmount;
    private String GoodName;
    private boolean IsPrintCunGen;//是否打印存根标识
    private String AreaName;
    private int UserGrade;
    private long OrderID;//订单标识
    private String IntrustPerson;//委托人
    private String IntrustMobilephone;//委托人电话地址
    private int WaybillID;//运单标识
    private int ProductType;//包装类型(1：普通，2：文件，3：纸箱)
    private int ElectronicBusinessType;
    private int PackageCount;//包裹数量

    private String ReceivePerson;//收件人
    private int DeliveryStationID;//配送站标识
    private int ReceiveAreaID;//收件人区ID

    private int PayTypeID;//支付方式"1".现结；"3".月结
    private int SubOrderID;//子订单标识
    private int WaybillIndex;//运单编号号
    private String ReceiveMobile;//收件人手机
    private int Status;//制单状态
    private String MakeBillTime;//制单时间
    private String IntrustCompany;//委托单位
    /**
     * Key passed to the goods query in getGoogsInfo; a list loaded while this is null stays cached
     * until resetGoogsInfo or setGoogsInfo clears it.
     */
    private Long id;
    /**
     * Kept as a String rather than a boolean; the class does no conversion, so the accepted values
     * are whatever its writers store.
     */
    private String IsCommited;//是否已提交服务器
    /**
     * Weight and Volume are Strings while CalculateWeight is a Double; nothing here parses or
     * compares them.
     */
    private String Weight;
    private String Volume;
    private String BillPrintTime;
    private boolean isControlGoods;//是否管控物
    private String ReceiveStreet;//收货街道
    private int CalculateType;//计费方式 1001 首重+续重；1002 按件
    private int PackageTypeID;// 运单类型
    private int ECommerceAddressID;// 是否为电商系统地址
    private String SendCustomerName;//发件人
    private long SendCustomerCode;// 客户编码
    private String SendAreaID;
    /**
     * Stored as text and never parsed here, so any numeric checks happen wherever it is read.
     */
    private String InsuranceValue;// 保价值
    private String ReceiveTel;

    /**
     * Sets every stored field in one call, in a parameter order that differs from the field
     * declarations. GoogsInfo, myDao and daoSession stay null, so the object starts detached with
     * its goods unloaded. Neighbouring parameters often share a type, such as the three booleans
     * isControlGoods, isInNextDay and isHasSignBitmap, or elsePrice and sumPrice, so swapping two
     * of them still compiles but stores values in the wrong fields.
     */
    public SubOrderBillInfo(Long id, String BuildDateTime, Double CalculateWeight,
                            String SendAreaName, String SendArea, Double TotalAmount, String GoodName,
                            boolean IsPrintCunGen, String AreaName, int UserGrade, long OrderID, String IntrustPerson,
                            String IntrustMobilephone, int WaybillID, int ProductType, int ElectronicBusinessType,
                            int PackageCount, String ReceivePerson, int DeliveryStationID, int ReceiveAreaID,
                            int PayTypeID, int SubOrderID, int WaybillIndex, String ReceiveMobile, int Status,
                            String MakeBillTime, String IntrustCompany, String IsCommited, String Weight,
                            String Volume, String BillPrintTime, boolean isControlGoods, boolean isInNextDay,
                            boolean isHasSignBitmap, String ReceiveStreet, int CalculateType, int PackageTypeID,
                            int ECommerceAddressID, int sendType, String SendCustomerName, long SendCustomerCode,
                            String SendAreaID, String InsuranceValue, String ReceiveTel, Double elsePrice, Double sumPrice, String discountPerson) {
        this.id = id;
        this.BuildDateTime = BuildDateTime;
        this.CalculateWeight = CalculateWeight;
        this.isInNextDay = isInNextDay;
        this.isHasSignBitmap = isHasSignBitmap;
        this.SendAreaName = SendAreaName;
        this.SendArea = SendArea;
        this.TotalAmount = TotalAmount;
        this.GoodName = GoodName;
        this.IsPrintCunGen = IsPrintCunGen;
        this.AreaName = AreaName;
        this.UserGrade = UserGrade;
        this.OrderID = OrderID;
        this.IntrustPerson = IntrustPerson;
        this.IntrustMobilephone = IntrustMobilephone;
        this.WaybillID = WaybillID;
        this.ProductType = ProductType;
        this.ElectronicBusinessType = ElectronicBusinessType;
        this.PackageCount = PackageCount;
        this.ReceivePerson = ReceivePerson;
        this.DeliveryStationID = DeliveryStationID;
        this.ReceiveAreaID = ReceiveAreaID;
        this.PayTypeID = PayTypeID;
        this.SubOrderID = SubOrderID;
        this.WaybillIndex = WaybillIndex;
        this.ReceiveMobile = ReceiveMobile;
        this.Status = Status;
        this.MakeBillTime = MakeBillTime;
        this.IntrustCompany = IntrustCompany;
        this.IsCommited = IsCommited;
        this.Weight = Weight;
        this.Volume = Volume;
        this.BillPrintTime = BillPrintTime;
        this.isControlGoods = isControlGoods;
        this.ReceiveStreet = ReceiveStreet;
        this.CalculateType = CalculateType;
        this.PackageTypeID = PackageTypeID;
        this.ECommerceAddressID = ECommerceAddressID;
        this.sendType = sendType;
        this.SendCustomerName = SendCustomerName;
        this.SendCustomerCode = SendCustomerCode;
        this.SendAreaID = SendAreaID;
        this.InsuranceValue = InsuranceValue;
        this.ReceiveTel = ReceiveTel;
        this.elsePrice = elsePrice;
        this.sumPrice = sumPrice;
        this.discountPerson = discountPerson;
    }

    /**
     * Leaves every reference field null and every primitive at zero or false, and the entity
     * detached, with no session and no DAO.
     */
    public SubOrderBillInfo() {
    }

    public String getSendAreaName() {
        return SendAreaName;
    }

    public void setSendAreaName(String sendAreaName) {
        SendAreaName = sendAreaName;
    }

    public String getSendArea() {
        return SendArea;
    }

    public void setSendArea(String sendArea) {
        SendArea = sendArea;
    }

    public Double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getGoodName() {
        return GoodName;
    }

    public void setGoodName(String goodName) {
        GoodName = goodName;
    }

    /**
     * isPrintCunGen/setPrintCunGen and getIsPrintCunGen/setIsPrintCunGen both read and write
     * IsPrintCunGen, so either pair gives the same value.
     */
    public boolean isPrintCunGen() {
        return IsPrintCunGen;
    }

    public void setPrintCunGen(boolean printCunGen) {
        IsPrintCunGen = printCunGen;
    }

    /**
     * Shares the isControlGoods field with getIsControlGoods/setIsControlGoods.
     */
    public boolean isControlGoods() {
        return isControlGoods;
    }

    public void setControlGoods(boolean controlGoods) {
        isControlGoods = controlGoods;
    }

    public String getBillPrintTime() {
        return BillPrintTime;
    }

    public void setBillPrintTime(String billPrintTime) {
        BillPrintTime = billPrintTime;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public String getIsCommited() {
        return IsCommited;
    }

    public void setIsCommited(String IsCommited) {
        this.IsCommited = IsCommited;
    }

    public long getOrderID() {
        return OrderID;
    }

    public void setOrderID(long orderID) {
        OrderID = orderID;
    }

    public String getIntrustPerson() {
        return IntrustPerson;
    }

    public void setIntrustPerson(String intrustPerson) {
        IntrustPerson = intrustPerson;
    }

    public String getIntrustMobilephone() {
        return IntrustMobilephone;
    }

    public void setIntrustMobilephone(String intrustMobilephone) {
        IntrustMobilephone = intrustMobilephone;
    }

    public int getWaybillID() {
        return WaybillID;
    }

    public void setWaybillID(int waybillID) {
        WaybillID = waybillID;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public int getPackageCount() {
        return PackageCount;
    }

    public void setPackageCount(int packageCount) {
        PackageCount = packageCount;
    }

    public String getReceivePerson() {
        return ReceivePerson;
    }

    public void setReceivePerson(String receivePerson) {
        ReceivePerson = receivePerson;
    }

    public int getDeliveryStationID() {
        return DeliveryStationID;
    }

    public void setDeliveryStationID(int deliveryStationID) {
        DeliveryStationID = deliveryStationID;
    }

    public int getReceiveAreaID() {
        return ReceiveAreaID;
    }

    public void setReceiveAreaID(int receiveAreaID) {
        ReceiveAreaID = receiveAreaID;
    }

    public int getElectronicBusinessType() {
        return ElectronicBusinessType;
    }

    public void setElectronicBusinessType(int electronicBusinessType) {
        ElectronicBusinessType = electronicBusinessType;
    }

    public int getPayTypeID() {
        return PayTypeID;
    }

    public void setPayTypeID(int payTypeID) {
        PayTypeID = payTypeID;
    }

    public int getSubOrderID() {
        return SubOrderID;
    }

    public void setSubOrderID(int subOrderID) {
        SubOrderID = subOrderID;
    }

    public int getWaybillIndex() {
        return WaybillIndex;
    }

    public void setWaybillIndex(int waybillIndex) {
        WaybillIndex = waybillIndex;
    }

    public String getReceiveMobile() {
        return ReceiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        ReceiveMobile = receiveMobile;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getMakeBillTime() {
        return MakeBillTime;
    }

    public void setMakeBillTime(String makeBillTime) {
        MakeBillTime = makeBillTime;
    }

    public String getIntrustCompany() {
        return IntrustCompany;
    }

    public void setIntrustCompany(String intrustCompany) {
        IntrustCompany = intrustCompany;
    }

    public int getUserGrade() {
        return UserGrade;
    }

    public void setUserGrade(int userGrade) {
        UserGrade = userGrade;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsPrintCunGen() {
        return this.IsPrintCunGen;
    }

    public void setIsPrintCunGen(boolean IsPrintCunGen) {
        this.IsPrintCunGen = IsPrintCunGen;
    }

    public boolean getIsControlGoods() {
        return this.isControlGoods;
    }

    public void setIsControlGoods(boolean isControlGoods) {
        this.isControlGoods = isControlGoods;
    }

    public boolean getIsInNextDay() {
        return this.isInNextDay;
    }

    public void setIsInNextDay(boolean isInNextDay) {
        this.isInNextDay = isInNextDay;
    }

    public boolean getIsHasSignBitmap() {
        return this.isHasSignBitmap;
    }

    public void setIsHasSignBitmap(boolean isHasSignBitmap) {
        this.isHasSignBitmap = isHasSignBitmap;
    }

    public String getReceiveStreet() {
        return ReceiveStreet;
    }

    public void setReceiveStreet(String receiveStreet) {
        ReceiveStreet = receiveStreet;
    }

    public int getCalculateType() {
        return CalculateType;
    }

    public void setCalculateType(int CalculateType) {
        this.CalculateType = CalculateType;
    }

    public int getPackageTypeID() {
        return PackageTypeID;
    }

    public void setPackageTypeID(int PackageTypeID) {
        this.PackageTypeID = PackageTypeID;
    }

    public int getECommerceAddressID() {
        return ECommerceAddressID;
    }

    public void setECommerceAddressID(int ECommerceAddressID) {
        this.ECommerceAddressID = ECommerceAddressID;
    }

    public String getSendCustomerName() {
        return SendCustomerName;
    }

    public void setSendCustomerName(String sendCustomerName) {
        SendCustomerName = sendCustomerName;
    }

    public long getSendCustomerCode() {
        return SendCustomerCode;
    }

    public void setSendCustomerCode(long sendCustomerCode) {
        SendCustomerCode = sendCustomerCode;
    }

    public String getSendAreaID() {
        return SendAreaID;
    }

    public void setSendAreaID(String sendAreaID) {
        SendAreaID = sendAreaID;
    }

    public String getInsuranceValue() {
        return InsuranceValue;
    }

    public void setInsuranceValue(String insuranceValue) {
        InsuranceValue = insuranceValue;
    }

    public String getReceiveTel() {
        return ReceiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        ReceiveTel = receiveTel;
    }

    /**
     * Marked transient, so Java serialization skips it; a deserialized copy has a null DAO and
     * stays detached until __setDaoSession runs again.
     */
    private transient SubOrderBillInfoDao myDao;

    /**
     * Used only by getGoogsInfo to reach the GoodInfo DAO; also transient, so it is lost on Java
     * serialization.
     */
    private transient DaoSession daoSession;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<GoodInfo> getGoogsInfo() {
        // Fast path with no lock: once the cache is non-null, later calls return it at once.
        if (GoogsInfo == null) {
            final DaoSession daoSession = this.daoSession;
            // A detached entity cannot load its goods, so this throws rather than returning null
            // or an empty list.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so the monitor is not held during database access;
            // two racing threads may both run it.
            List<GoodInfo> GoogsInfoNew = daoSession.getGoodInfoDao()._querySubOrderBillInfo_GoogsInfo(id);
            synchronized (this) {
                // Second check under the lock: if another thread filled the cache in the meantime,
                // its list is kept and this result is discarded, so every caller gets the same
                // list.
                if (GoogsInfo == null) {
                    GoogsInfo = GoogsInfoNew;
                }
            }
        }
        return GoogsInfo;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetGoogsInfo() {
        // Synchronized on the same monitor as the assignment in getGoogsInfo, so a reset cannot
        // land between that method's second check and its store.
        GoogsInfo = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Throws if the entity was never attached or was detached by __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Hands this entity to its DAO to delete; the in-memory object and its cached goods stay
        // as they are.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this object's fields from the database through the DAO, overwriting in-memory
        // values.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values back through the DAO; the cached goods list is not
        // written by this call.
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears both fields and detaches the entity. A non-null one also selects
        // this entity's own DAO, which delete, refresh and update depend on.
        myDao = daoSession != null ? daoSession.getSubOrderBillInfoDao() : null;
    }
}
