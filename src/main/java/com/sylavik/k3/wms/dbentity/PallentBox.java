package com.sylavik.k3.wms.dbentity;

import com.sylavik.k3.wms.model.WmBoxItem;
import com.sylavik.k3.wms.model.WmBoxItemDao;
import java.util.List;
import org.greenrobot.greendao.DaoException;

/**
 * 托盘上的箱（箱号为主键），箱内明细为 WmBoxItem（W_ID = 箱号）
 */
public class PallentBox {
    private String boxId;
    private String placeId;
    private String containerId;
    private String placeType;
    private String receiveSide;
    private String receiveContainerId;
    private String inputType;
    private List<WmBoxItem> boxItems;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PallentBoxDao myDao;

    public PallentBox(String boxId, String placeId, String containerId, String placeType, String receiveSide, String receiveContainerId, String inputType) {
        this.boxId = boxId;
        this.placeId = placeId;
        this.containerId = containerId;
        this.placeType = placeType;
        this.receiveSide = receiveSide;
        this.receiveContainerId = receiveContainerId;
        this.inputType = inputType;
    }

    public PallentBox() {
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getPlaceType() {
        return placeType;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public String getReceiveSide() {
        return receiveSide;
    }

    public void setReceiveSide(String receiveSide) {
        this.receiveSide = receiveSide;
    }

    public String getReceiveContainerId() {
        return receiveContainerId;
    }

    public void setReceiveContainerId(String receiveContainerId) {
        this.receiveContainerId = receiveContainerId;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<WmBoxItem> getBoxItems() {
        if (boxItems == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WmBoxItemDao targetDao = daoSession.getWmBoxItemDao();
            List<WmBoxItem> boxItemsNew = targetDao._queryPallentBox_BoxItems(boxId);
            synchronized (this) {
                if (boxItems == null) {
                    boxItems = boxItemsNew;
                }
            }
        }
        return boxItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetBoxItems() {
        boxItems = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPallentBoxDao() : null;
    }
}
