/*
 * Holds one material in second sorting with its due and sorted totals, and reaches its per-slot
 * PickDistributeDetail rows through a greenDAO to-many relation. __setDaoSession attaches a
 * DaoSession, and getMaterialDetailDtos then loads the rows on first use and keeps them until
 * resetMaterialDetailDtos clears them. A list passed to setMaterialDetailDtos is used as given and
 * skips the query.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.dbentity.DaoSession;

import org.greenrobot.greendao.DaoException;

import java.math.BigDecimal;
import java.util.List;

/**
 * 二次分拣的物料（物料编码为主键），分拣明细为 PickDistributeDetail
 */
public class PickDistributeInfo {
    /** 物料编码 */
    private String materialId;
    /** 应分拣数量 */
    private BigDecimal qty;
    /** 已分拣数量 */
    private BigDecimal pickedQty;
    /** 分拣明细 */
    private List<PickDistributeDetail> materialDetailDtos;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public PickDistributeInfo(String materialId, BigDecimal qty, BigDecimal pickedQty) {
        this.materialId = materialId;
        this.qty = qty;
        this.pickedQty = pickedQty;
    }

    public PickDistributeInfo() {
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getPickedQty() {
        return pickedQty;
    }

    public void setPickedQty(BigDecimal pickedQty) {
        this.pickedQty = pickedQty;
    }

    /**
     * To-many relationship, resolved on first access when the entity came from the database.
     */
    public List<PickDistributeDetail> getMaterialDetailDtos() {
        // Only a null list starts a load; an empty list from an earlier query stays cached and is
        // returned without another query.
        if (materialDetailDtos == null) {
            final DaoSession daoSession = this.daoSession;
            // With no session there is no way to query, so an object that was never attached and
            // has no list fails here with DaoException.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PickDistributeDetailDao targetDao = daoSession.getPickDistributeDetailDao();
            // The query runs outside the lock, so two threads may both load. The synchronized
            // re-check below keeps whichever list was stored first.
            List<PickDistributeDetail> materialDetailDtosNew = targetDao._queryPickDistributeInfo_MaterialDetailDtos(materialId);
            synchronized (this) {
                if (materialDetailDtos == null) {
                    materialDetailDtos = materialDetailDtosNew;
                }
            }
        }
        return materialDetailDtos;
    }

    public void setMaterialDetailDtos(List<PickDistributeDetail> materialDetailDtos) {
        this.materialDetailDtos = materialDetailDtos;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMaterialDetailDtos() {
        materialDetailDtos = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
