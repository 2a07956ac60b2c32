/*
 * Entity of one row in the AREA_ENTITY table, which AreaEntityDao reads and writes. autoId is the
 * key; AreaEntityDao binds the remaining fields as columns 2 to 14.
 */
package com.sylavik.k3.wms.model;

public class AreaEntity {

    /**
     * Null until inserted; the DAO then writes back the rowid that SQLite assigns.
     */
    private Long autoId;// 主键自增长

    private int AreaTypeID;
    private String CreationDate;
    private String FullName;
    private int ID;
    private int Ids;
    /**
     * Stored in the table as 1 or 0; two accessor pairs read and write this one field.
     */
    private boolean IsDeleted;
    private String LastEditDate;
    private String LastRefreshTime;
    private String LevelPath;
    private String Name;
    private int ParentID;
    private int PostCode;
    private String PurposeName;

    /**
     * Arguments follow the column order, which AreaEntityDao.readEntity uses for cursor offsets 0
     * to 13.
     */
    public AreaEntity(Long autoId, int AreaTypeID, String CreationDate, String FullName, int ID, int Ids, boolean IsDeleted, String LastEditDate, String LastRefreshTime, String LevelPath, String Name, int ParentID,
            int PostCode, String PurposeName) {
        this.autoId = autoId;
        this.AreaTypeID = AreaTypeID;
        this.CreationDate = CreationDate;
        this.FullName = FullName;
        this.ID = ID;
        this.Ids = Ids;
        this.IsDeleted = IsDeleted;
        this.LastEditDate = LastEditDate;
        this.LastRefreshTime = LastRefreshTime;
        this.LevelPath = LevelPath;
        this.Name = Name;
        this.ParentID = ParentID;
        this.PostCode = PostCode;
        this.PurposeName = PurposeName;
    }

    /**
     * Leaves every int field 0, IsDeleted false and every other field null.
     */
    public AreaEntity() {
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public int getAreaTypeID() {
        return AreaTypeID;
    }

    public void setAreaTypeID(int AreaTypeID) {
        this.AreaTypeID = AreaTypeID;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String CreationDate) {
        this.CreationDate = CreationDate;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getIds() {
        return Ids;
    }

    public void setIds(int Ids) {
        this.Ids = Ids;
    }

    /**
     * Same value as getIsDeleted; the DAO calls getIsDeleted.
     */
    public boolean isDeleted() {
        return IsDeleted;
    }

    /**
     * Writes the same field as setIsDeleted.
     */
    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public String getLastEditDate() {
        return LastEditDate;
    }

    public void setLastEditDate(String LastEditDate) {
        this.LastEditDate = LastEditDate;
    }

    public String getLastRefreshTime() {
        return LastRefreshTime;
    }

    public void setLastRefreshTime(String LastRefreshTime) {
        this.LastRefreshTime = LastRefreshTime;
    }

    public String getLevelPath() {
        return LevelPath;
    }

    public void setLevelPath(String LevelPath) {
        this.LevelPath = LevelPath;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int ParentID) {
        this.ParentID = ParentID;
    }

    public int getPostCode() {
        return PostCode;
    }

    public void setPostCode(int PostCode) {
        this.PostCode = PostCode;
    }

    public String getPurposeName() {
        return PurposeName;
    }

    public void setPurposeName(String PurposeName) {
        this.PurposeName = PurposeName;
    }

    /**
     * The DAO uses this getter when binding column 7.
     */
    public boolean getIsDeleted() {
        return this.IsDeleted;
    }

    /**
     * The DAO's in-place readEntity uses this setter.
     */
    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }
}
