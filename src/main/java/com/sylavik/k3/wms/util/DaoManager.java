/*
 * Wraps the app-wide greenDAO DaoSession from App in a lazily built singleton. It offers insert,
 * delete, existence and load helpers for sub-order bills, plus batch inserts for stations and
 * areas. Every helper reaches its table through getDaoSession, which fetches the session from App
 * when it is first needed. The write helpers catch any exception, print and log it, and report
 * failure as false; the load helper returns null instead. Building the singleton turns on greenDAO
 * SQL and bind-value logging.
 */
package com.sylavik.k3.wms.util;

import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.dbentity.DaoSession;
import com.sylavik.k3.wms.model.AreaEntity;
import com.sylavik.k3.wms.model.StationEntity;
import com.sylavik.k3.wms.model.SubOrderBillInfo;
import com.sylavik.k3.wms.model.SubOrderBillInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 本地数据库管理类
 */
public class DaoManager {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DaoManager instance = null;
    private DaoSession daoSession;

    private DaoManager() {
        // instance is still null while the first constructor call runs, so this block runs for
        // that call, and getInstance constructs only once.
        if (instance == null) {
            daoSession = App.getDaoSession();
            // These greenDAO flags are static, so SQL and values are logged for every QueryBuilder
            // in the process, not only for queries made here.
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
        }

    }

    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }


    /**
     * Fetches the session from App on first use if the constructor left it null; later calls
     * return the cached field.
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }
        return daoSession;
    }


    /**
     * Same lazy lookup as getDaoSession, sharing the same cached field.
     */
    public DaoSession getSessionLazy() {
        if (daoSession == null) {
            daoSession = App.getDaoSession();
        }
        return daoSession;
    }

    public SubOrderBillInfoDao getSubOrderBillInfoDao() {
        return getDaoSession().getSubOrderBillInfoDao();
    }

    /**
     * 插入本地数据
     *
     * @param stationEntity
     * @return
     */
    public boolean insertStations(List<StationEntity> stationEntity) {
        try {
            // insertInTx writes the whole list in one transaction, so a failure part way through
            // inserts none of the list and returns false.
            getDaoSession().getStationEntityDao().insertInTx(stationEntity);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            com.pridevik.Logger.debug((Object) ("db Station 插入本地数据失败：" + e.getMessage()));
            return false;
        }
    }

    /**
     * 插入本地数据
     *
     * @param areaEntity
     * @return
     */
    public boolean insertAreas(List<AreaEntity> areaEntity) {
        try {
            getDaoSession().getAreaEntityDao().insertInTx(areaEntity);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            com.pridevik.Logger.debug((Object) ("db Area 插入本地数据失败：" + e.getMessage()));
            return false;
        }
    }

    /**
     * 将单一子面单插入到数据库
     *
     * @param subOrderBillInfo
     * @return
     */
    public boolean insertSubOrderBill(SubOrderBillInfo subOrderBillInfo) {
        try {
            if (subOrderBillInfo != null) {
                // Clearing the key lets the database assign a new one, so an object that already
                // carries an id is stored as a new row; null is passed to insert unchanged.
                subOrderBillInfo.setId(null);
            }
            getSubOrderBillInfoDao().insert(subOrderBillInfo);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            com.pridevik.Logger.debug((Object) ("db SubOrderBillInfo 插入本地数据失败：" + e.getMessage()));
            return false;
        }
    }

    /**
     * 删除本地多个数据，必须是数据库中的ORMS 实体类
     *
     * @param entityModels
     * @return
     */
    public boolean deleteSubOrderBills(List<SubOrderBillInfo> entityModels) {

        try {
            getSubOrderBillInfoDao().deleteInTx(entityModels);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            com.pridevik.Logger.debug((Object) ("db SubOrderBillInfo deleteInTx 删除本地数据失败：" + e.getMessage()));
            return false;
        }

    }


    public boolean isSubOrderExist(int waybillID) {
        // Negative ids return false without touching the database.
        if (waybillID < 0) {
            return false;
        }

        try {
            // unique() returns null when no row matches and throws when more than one does; that
            // case lands in the catch and also yields false.
            SubOrderBillInfo subBillInfo = getSubOrderBillInfoDao().queryBuilder().where(SubOrderBillInfoDao.Properties.WaybillID.eq(waybillID)).unique();
            if (subBillInfo != null) {
                return true;

            }
        } catch (Exception e) {
            com.pridevik.Logger.debug((Object) ("db isExitSubOrderInfo 查询本地数据失败：" + e.getMessage()));
            e.printStackTrace();

            return false;
        }
        return false;
    }


    public List<SubOrderBillInfo> loadAllSubOrderBills() {
        List<SubOrderBillInfo> list = null;
        try {
            // detachAll empties the DAO's identity cache, so loadAll builds fresh entities from
            // the rows instead of returning cached instances that may hold stale values.
            getDaoSession().getSubOrderBillInfoDao().detachAll();
            list = getDaoSession().getSubOrderBillInfoDao().loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get null, not an empty list, when loading fails.
            list = null;
        }
        return list;
    }

}
