/*
 * Holds a move order detail's key fields and loads its tag configuration records on demand through
 * a greenDAO session. Entities read through the DAO receive that session via __setDaoSession;
 * getTagZcDatas then queries GreenTagConfigDtoDao by ioFlag on its first call and caches the list
 * until resetTagZcDatas clears it. A detached instance with no cached list throws on access.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.dbentity.DaoSession;
import com.sylavik.k3.wms.dbentity.GreenTagConfigDto;
import com.sylavik.k3.wms.dbentity.GreenTagConfigDtoDao;

import org.greenrobot.greendao.DaoException;

import java.io.Serializable;
import java.util.List;

/**
 * 移动单明细的标签配置（进出标志为主键），标签属性为 GreenTagConfigDto
 */
public class InnertransItemConfigData implements Serializable {
    /** 调配单明细 ID */
    private Long itoItemId;
    /** 业务申请单号 */
    private String itoId;
    /** 序号 */
    private Integer item;
    /** 方向标志 */
    private String ioFlag;
    /** 标签属性 */
    private List<GreenTagConfigDto> tagZcDatas;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Sets only the four key fields; tagZcDatas and daoSession stay null, so the tag list is
     * loaded on first access.
     */
    public InnertransItemConfigData(Long itoItemId, String itoId, Integer item, String ioFlag) {
        this.itoItemId = itoItemId;
        this.itoId = itoId;
        this.item = item;
        this.ioFlag = ioFlag;
    }

    public InnertransItemConfigData() {
    }

    public Long getItoItemId() {
        return itoItemId;
    }

    public void setItoItemId(Long itoItemId) {
        this.itoItemId = itoItemId;
    }

    public String getItoId() {
        return itoId;
    }

    public void setItoId(String itoId) {
        this.itoId = itoId;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public String getIoFlag() {
        return ioFlag;
    }

    public void setIoFlag(String ioFlag) {
        this.ioFlag = ioFlag;
    }

    /**
     * To-many relationship, resolved on first access when the entity came from the database.
     */
    public List<GreenTagConfigDto> getTagZcDatas() {
        // A list set through setTagZcDatas, even an empty one, counts as loaded and is returned
        // without a query.
        if (tagZcDatas == null) {
            // Copied to a local so the null check and the DAO call see the same session even if
            // __setDaoSession runs at the same time.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GreenTagConfigDtoDao targetDao = daoSession.getGreenTagConfigDtoDao();
            // The query is keyed on ioFlag alone, so items sharing a direction flag get the same
            // tag records; a null ioFlag is passed through unchanged.
            List<GreenTagConfigDto> tagZcDatasNew = targetDao._queryInnertransItemConfigData_TagZcDatas(ioFlag);
            // The query runs outside the lock; the second null check keeps the first stored list
            // when two threads race, so both return that one list.
            synchronized (this) {
                if (tagZcDatas == null) {
                    tagZcDatas = tagZcDatasNew;
                }
            }
        }
        return tagZcDatas;
    }

    public void setTagZcDatas(List<GreenTagConfigDto> tagZcDatas) {
        this.tagZcDatas = tagZcDatas;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTagZcDatas() {
        // The next getTagZcDatas call queries again, so it needs a session at that point.
        tagZcDatas = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Without a session, getTagZcDatas throws DaoException whenever no list has been set.
        this.daoSession = daoSession;
    }
}
