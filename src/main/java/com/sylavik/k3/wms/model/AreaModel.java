/*
 * Holds a status code, a message and a list of area records, where each record maps to a row of
 * the local "Area" table through xUtils annotations. The outer AreaModel only groups the three
 * values and is not Serializable, so Java serialization of the wrapper would fail; each DataEntity
 * can still be serialized on its own. DataEntity exposes its columns both as public fields and as
 * getter/setter pairs, and its toString lists every field for logging.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

public class AreaModel {

    /**
     * Message and Status travel with Data but carry no behaviour here; nothing in this class
     * checks Status before Data is read.
     */
    public String Message;
    public int Status;
    /**
     * Null until assigned, so callers must handle a missing list as well as an empty one.
     */
    public List<DataEntity> Data;

    @Table(name = "Area")
    public static class DataEntity implements Serializable {
        @Column(name = "AreaTypeID")
        public int AreaTypeID;
        public String CreationDate;
        @Column(name = "FullName")
        public String FullName;
        @Column(name = "ID")
        public int ID;
        @Column(name = "Ids")
        public int Ids;
        @Column(name = "IsDeleted")
        public boolean IsDeleted;
        public String LastEditDate;
        public String LastRefreshTime;
        @Column(name = "LevelPath")
        public String LevelPath;
        @Column(name = "Name")
        public String Name;
        @Column(name = "ParentID")
        public int ParentID;
        @Column(name = "PostCode")
        public int PostCode;
        @Column(name = "PurposeName")
        public String PurposeName;

        /**
         * setDeleted and setIsDeleted both write IsDeleted, so either name sets the same flag that
         * isDeleted returns.
         */
        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public int getAreaTypeID() {
            return AreaTypeID;
        }

        public void setAreaTypeID(int areaTypeID) {
            AreaTypeID = areaTypeID;
        }

        public String getCreationDate() {
            return CreationDate;
        }

        public void setCreationDate(String creationDate) {
            CreationDate = creationDate;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String fullName) {
            FullName = fullName;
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

        public void setIds(int ids) {
            Ids = ids;
        }

        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            IsDeleted = isDeleted;
        }

        public String getLastEditDate() {
            return LastEditDate;
        }

        public void setLastEditDate(String lastEditDate) {
            LastEditDate = lastEditDate;
        }

        public String getLastRefreshTime() {
            return LastRefreshTime;
        }

        public void setLastRefreshTime(String lastRefreshTime) {
            LastRefreshTime = lastRefreshTime;
        }

        public String getLevelPath() {
            return LevelPath;
        }

        public void setLevelPath(String levelPath) {
            LevelPath = levelPath;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int parentID) {
            ParentID = parentID;
        }

        public int getPostCode() {
            return PostCode;
        }

        public void setPostCode(int postCode) {
            PostCode = postCode;
        }

        public String getPurposeName() {
            return PurposeName;
        }

        public void setPurposeName(String purposeName) {
            PurposeName = purposeName;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes while the numbers and the boolean are not; a
            // null string prints as 'null', for example Name='null'.
            return "DataEntity{" +
                    "AreaTypeID=" + AreaTypeID +
                    ", CreationDate='" + CreationDate + '\'' +
                    ", FullName='" + FullName + '\'' +
                    ", ID=" + ID +
                    ", Ids=" + Ids +
                    ", IsDeleted=" + IsDeleted +
                    ", LastEditDate='" + LastEditDate + '\'' +
                    ", LastRefreshTime='" + LastRefreshTime + '\'' +
                    ", LevelPath='" + LevelPath + '\'' +
                    ", Name='" + Name + '\'' +
                    ", ParentID=" + ParentID +
                    ", PostCode=" + PostCode +
                    ", PurposeName='" + PurposeName + '\'' +
                    '}';
        }
    }
}
