/*
 * Hooks greenDAO's open helper so that a schema version change is handed to DbConfig.migrate
 * instead of the generated default. The migration receives a callback that creates or drops all
 * tables through DaoMaster, together with the list of DAO classes it is told about. That list
 * decides which DAOs' tables are passed to it.
 */
package com.sylavik.k3.wms.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sylavik.k3.wms.dbentity.CantAssignPlaceDao;
import com.sylavik.k3.wms.dbentity.DaoMaster;
import com.sylavik.k3.wms.dbentity.FactoryDao;
import com.sylavik.k3.wms.dbentity.GreenTagConfigDtoDao;
import com.sylavik.k3.wms.dbentity.MenuDao;
import com.sylavik.k3.wms.dbentity.PallentBoxDao;
import com.sylavik.k3.wms.dbentity.SubmitPickPlaceDao;
import com.sylavik.k3.wms.dbentity.TagActionDto1Dao;
import com.sylavik.k3.wms.dbentity.UserDao;
import com.sylavik.k3.wms.dbentity.WmReviewItemDtoDao;
import com.sylavik.k3.wms.model.AreaEntityDao;
import com.sylavik.k3.wms.model.ContainerDtoDao;
import com.sylavik.k3.wms.model.ContainerItemDtoDao;
import com.sylavik.k3.wms.model.GetPickTaskResponseDao;
import com.sylavik.k3.wms.model.InnertransItemConfigDataDao;
import com.sylavik.k3.wms.model.InnertransItemDao;
import com.sylavik.k3.wms.model.PickDistributeDetailDao;
import com.sylavik.k3.wms.model.PickItemDtoDao;
import com.sylavik.k3.wms.model.PickPlaceDao;
import com.sylavik.k3.wms.model.StationEntityDao;
import com.sylavik.k3.wms.model.WmBoxItemDao;

import org.greenrobot.greendao.database.Database;

/**
 * Description: 数据库升级工具
 */

public class DbUpgradeHelper extends DaoMaster.OpenHelper {
    public DbUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Called by the helper when the stored schema version is older than the code's. oldVersion and
     * newVersion are not passed on, so from here every upgrade goes to migrate the same way.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        // The ifNotExists and ifExists flags are forwarded unchanged, leaving it to migrate to
        // choose whether existing or missing tables cause an error.
        DbConfig.migrate(db, new DbConfig.SchemaCallback() {
            @Override
            public void onCreateTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, CantAssignPlaceDao.class, FactoryDao.class, GreenTagConfigDtoDao.class, MenuDao.class, PallentBoxDao.class, SubmitPickPlaceDao.class, TagActionDto1Dao.class, UserDao.class, WmReviewItemDtoDao.class,

                ContainerDtoDao.class,
                ContainerItemDtoDao.class,
                GetPickTaskResponseDao.class,
                InnertransItemConfigDataDao.class,
                InnertransItemDao.class,
                PickDistributeDetailDao.class,
                PickItemDtoDao.class,
                PickPlaceDao.class,
                WmBoxItemDao.class,
                StationEntityDao.class,
                AreaEntityDao.class);


    }
}
