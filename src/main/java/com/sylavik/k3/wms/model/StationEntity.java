/*
 * Holds one station record: a Long autoId plus ints and strings for area, hierarchy, contact,
 * status and timestamps. An object is built either empty or through a 25-argument constructor that
 * assigns every field in declaration order. It is then read and changed through one getter and one
 * setter per field. Dates and the deleted and transport markers are kept as strings and are never
 * parsed.
 */
package com.sylavik.k3.wms.model;

public class StationEntity {
    /**
     * autoId is the only boxed number, so it can be null until assigned, while every int field
     * below starts at 0.
     */
    private Long autoId;
    /**
     * 机构区域
     */
    private int AreaID;
    /**
     * 机构区域级别
     */
    private String AreaLevel;
    /**
     * 机构主键
     */
    private int ID;
    /**
     * 机构名称
     */
    private String Name;
    /**
     * 站点代码
     */
    private int RoutingCode;
    /**
     * 父级ID
     */
    private int PID;
    /**
     * 站点负责人ID
     */
    private int HeadEmployeeID;
    /**
     * 地址ID
     */
    private int AddressID;
    /**
     * 站点类型ID
     */
    private int StationTypeID;
    /**
     * 部门级别索引
     */
    private int StationLevelIndex;
    /**
     * 电话号码一
     */
    private String Telephone;
    /**
     * 电话号码二
     */
    private String Telephone2;
    /**
     * 组织机构名称传真号码
     */
    private String Fax;
    /**
     * 监控邮箱
     */
    private String MonitorEmail;
    /**
     * 地理位置区域ID
     */
    private int RegionID;
    /**
     * 级别路径
     */
    private String LevelPath;
    /**
     * 备注
     */
    private String Remark;
    /**
     * 组织机构状态
     */
    private int Status;
    /**
     * 组织机构工作状态：启用、停用
     */
    private int WorkStatus;
    /**
     * 最后编辑时间
     */
    private String LastEditDate;
    /**
     * 创建时间
     */
    private String CreationDate;
    /**
     * 刷新时间
     */
    private String LastRefreshTime;
    /**
     * 删除状态
     */
    private String IsDeleted;
    /**
     * 是否为运输站点
     */
    private String IsTransport;

    /**
     * Parameters follow field order. Eleven are int and thirteen are String, so passing, say,
     * areaID and ID in swapped positions compiles and silently stores the wrong values.
     */
    public StationEntity(Long autoId, int areaID, String areaLevel, int ID, String name, int routingCode, int PID, int headEmployeeID, int addressID, int stationTypeID, int stationLevelIndex, String telephone, String telephone2, String fax, String monitorEmail, int regionID, String levelPath, String remark, int status, int workStatus, String lastEditDate, String creationDate, String lastRefreshTime, String isDeleted, String isTransport) {
        this.autoId = autoId;
        // Most parameters differ from their fields only in the case of the first letter, so a bare
        // assignment already targets the field.
        AreaID = areaID;
        AreaLevel = areaLevel;
        // The ID and PID parameters share the field's exact name, so this. is required here.
        // Without it, the parameter would be assigned to itself and the field would stay 0.
        this.ID = ID;
        Name = name;
        RoutingCode = routingCode;
        this.PID = PID;
        HeadEmployeeID = headEmployeeID;
        AddressID = addressID;
        StationTypeID = stationTypeID;
        StationLevelIndex = stationLevelIndex;
        Telephone = telephone;
        Telephone2 = telephone2;
        Fax = fax;
        MonitorEmail = monitorEmail;
        RegionID = regionID;
        LevelPath = levelPath;
        Remark = remark;
        Status = status;
        WorkStatus = workStatus;
        LastEditDate = lastEditDate;
        CreationDate = creationDate;
        LastRefreshTime = lastRefreshTime;
        IsDeleted = isDeleted;
        IsTransport = isTransport;
    }

    /**
     * Leaves autoId and every String null and every int at 0, so a station built this way reports
     * ID 0 until setID is called.
     */
    public StationEntity() {
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public int getAreaID() {
        return AreaID;
    }

    /**
     * The same naming rule as in the constructor applies: renaming the parameter to AreaID would
     * turn this line into a self-assignment, and the setter would do nothing.
     */
    public void setAreaID(int areaID) {
        AreaID = areaID;
    }

    public String getAreaLevel() {
        return AreaLevel;
    }

    public void setAreaLevel(String areaLevel) {
        AreaLevel = areaLevel;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * RoutingCode is an int, so any leading zeros in a code would be lost.
     */
    public int getRoutingCode() {
        return RoutingCode;
    }

    public void setRoutingCode(int routingCode) {
        RoutingCode = routingCode;
    }

    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public int getHeadEmployeeID() {
        return HeadEmployeeID;
    }

    public void setHeadEmployeeID(int headEmployeeID) {
        HeadEmployeeID = headEmployeeID;
    }

    public int getAddressID() {
        return AddressID;
    }

    public void setAddressID(int addressID) {
        AddressID = addressID;
    }

    public int getStationTypeID() {
        return StationTypeID;
    }

    public void setStationTypeID(int stationTypeID) {
        StationTypeID = stationTypeID;
    }

    public int getStationLevelIndex() {
        return StationLevelIndex;
    }

    public void setStationLevelIndex(int stationLevelIndex) {
        StationLevelIndex = stationLevelIndex;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getTelephone2() {
        return Telephone2;
    }

    public void setTelephone2(String telephone2) {
        Telephone2 = telephone2;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getMonitorEmail() {
        return MonitorEmail;
    }

    public void setMonitorEmail(String monitorEmail) {
        MonitorEmail = monitorEmail;
    }

    public int getRegionID() {
        return RegionID;
    }

    public void setRegionID(int regionID) {
        RegionID = regionID;
    }

    /**
     * LevelPath is stored as one opaque string; nothing here splits it or checks it against PID.
     */
    public String getLevelPath() {
        return LevelPath;
    }

    public void setLevelPath(String levelPath) {
        LevelPath = levelPath;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Status and WorkStatus are raw ints, and this class defines no mapping for their values. A 0
     * from an unset object therefore cannot be told apart from a real 0.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getWorkStatus() {
        return WorkStatus;
    }

    public void setWorkStatus(int workStatus) {
        WorkStatus = workStatus;
    }

    /**
     * Timestamps are held as strings and returned unchanged. No format is checked, so comparing or
     * sorting them is up to the caller.
     */
    public String getLastEditDate() {
        return LastEditDate;
    }

    public void setLastEditDate(String lastEditDate) {
        LastEditDate = lastEditDate;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String creationDate) {
        CreationDate = creationDate;
    }

    public String getLastRefreshTime() {
        return LastRefreshTime;
    }

    public void setLastRefreshTime(String lastRefreshTime) {
        LastRefreshTime = lastRefreshTime;
    }

    /**
     * IsDeleted is a String rather than a boolean; any text, including null, is accepted and
     * returned as stored.
     */
    public String getIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        IsDeleted = isDeleted;
    }

    public String getIsTransport() {
        return IsTransport;
    }

    public void setIsTransport(String isTransport) {
        IsTransport = isTransport;
    }
}
