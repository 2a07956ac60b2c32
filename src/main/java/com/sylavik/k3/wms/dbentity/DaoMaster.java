/*
 * Ties every DAO of the local database to schema version 2. The static createAllTables and
 * dropAllTables run each DAO's table statement from one fixed list. The constructor registers the
 * same DAO classes, so AbstractDaoMaster builds a DaoConfig for each one. newSession hands those
 * configs to a DaoSession that serves the DAOs. OpenHelper overrides only onCreate, making the
 * tables when a database has none yet. Adding an entity means adding its DAO to all three lists.
 */
package com.sylavik.k3.wms.dbentity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import com.sylavik.k3.wms.model.AreaEntityDao;
import com.sylavik.k3.wms.model.ContainerDtoDao;
import com.sylavik.k3.wms.model.ContainerItemDtoDao;
import com.sylavik.k3.wms.model.GetPickTaskResponseDao;
import com.sylavik.k3.wms.model.GoodInfoDao;
import com.sylavik.k3.wms.model.InnertransItemConfigDataDao;
import com.sylavik.k3.wms.model.InnertransItemDao;
import com.sylavik.k3.wms.model.PickDistributeDetailDao;
import com.sylavik.k3.wms.model.PickDistributeInfoDao;
import com.sylavik.k3.wms.model.PickItemDtoDao;
import com.sylavik.k3.wms.model.PickPlaceDao;
import com.sylavik.k3.wms.model.StationEntityDao;
import com.sylavik.k3.wms.model.SubOrderBillInfoDao;
import com.sylavik.k3.wms.model.WmBoxItemDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both open helpers pass this as the database version, so raising it is what makes an existing
     * database file count as older than the code.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each table is created by its own statement. If one fails, the tables before it exist and
        // the ones after it do not, unless the caller wraps this call in a transaction.
        CantAssignPlaceDao.createTable(db, ifNotExists);
        FactoryDao.createTable(db, ifNotExists);
        GreenTagConfigDtoDao.createTable(db, ifNotExists);
        MenuDao.createTable(db, ifNotExists);
        PallentBoxDao.createTable(db, ifNotExists);
        SubmitPickPlaceDao.createTable(db, ifNotExists);
        TagActionDto1Dao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        WmReviewItemDtoDao.createTable(db, ifNotExists);
        AreaEntityDao.createTable(db, ifNotExists);
        ContainerDtoDao.createTable(db, ifNotExists);
        ContainerItemDtoDao.createTable(db, ifNotExists);
        GetPickTaskResponseDao.createTable(db, ifNotExists);
        GoodInfoDao.createTable(db, ifNotExists);
        InnertransItemDao.createTable(db, ifNotExists);
        InnertransItemConfigDataDao.createTable(db, ifNotExists);
        PickDistributeDetailDao.createTable(db, ifNotExists);
        PickDistributeInfoDao.createTable(db, ifNotExists);
        PickItemDtoDao.createTable(db, ifNotExists);
        PickPlaceDao.createTable(db, ifNotExists);
        StationEntityDao.createTable(db, ifNotExists);
        SubOrderBillInfoDao.createTable(db, ifNotExists);
        WmBoxItemDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, the first missing table throws. The tables before it are then
        // dropped and those after it stay in place.
        CantAssignPlaceDao.dropTable(db, ifExists);
        FactoryDao.dropTable(db, ifExists);
        GreenTagConfigDtoDao.dropTable(db, ifExists);
        MenuDao.dropTable(db, ifExists);
        PallentBoxDao.dropTable(db, ifExists);
        SubmitPickPlaceDao.dropTable(db, ifExists);
        TagActionDto1Dao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        WmReviewItemDtoDao.dropTable(db, ifExists);
        AreaEntityDao.dropTable(db, ifExists);
        ContainerDtoDao.dropTable(db, ifExists);
        ContainerItemDtoDao.dropTable(db, ifExists);
        GetPickTaskResponseDao.dropTable(db, ifExists);
        GoodInfoDao.dropTable(db, ifExists);
        InnertransItemDao.dropTable(db, ifExists);
        InnertransItemConfigDataDao.dropTable(db, ifExists);
        PickDistributeDetailDao.dropTable(db, ifExists);
        PickDistributeInfoDao.dropTable(db, ifExists);
        PickItemDtoDao.dropTable(db, ifExists);
        PickPlaceDao.dropTable(db, ifExists);
        StationEntityDao.dropTable(db, ifExists);
        SubOrderBillInfoDao.dropTable(db, ifExists);
        WmBoxItemDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase, so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // super records the database and the version. Every DAO class must be registered here
        // before newSession is called, because a session receives only the configs in
        // daoConfigMap.
        super(db, SCHEMA_VERSION);
        // This list mirrors createAllTables. A DAO left out here would still have its table but no
        // entry in daoConfigMap.
        registerDaoClass(CantAssignPlaceDao.class);
        registerDaoClass(FactoryDao.class);
        registerDaoClass(GreenTagConfigDtoDao.class);
        registerDaoClass(MenuDao.class);
        registerDaoClass(PallentBoxDao.class);
        registerDaoClass(SubmitPickPlaceDao.class);
        registerDaoClass(TagActionDto1Dao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(WmReviewItemDtoDao.class);
        registerDaoClass(AreaEntityDao.class);
        registerDaoClass(ContainerDtoDao.class);
        registerDaoClass(ContainerItemDtoDao.class);
        registerDaoClass(GetPickTaskResponseDao.class);
        registerDaoClass(GoodInfoDao.class);
        registerDaoClass(InnertransItemDao.class);
        registerDaoClass(InnertransItemConfigDataDao.class);
        registerDaoClass(PickDistributeDetailDao.class);
        registerDaoClass(PickDistributeInfoDao.class);
        registerDaoClass(PickItemDtoDao.class);
        registerDaoClass(PickPlaceDao.class);
        registerDaoClass(StationEntityDao.class);
        registerDaoClass(SubOrderBillInfoDao.class);
        registerDaoClass(WmBoxItemDao.class);
    }

    public DaoSession newSession() {
        // The default scope is IdentityScopeType.Session, so entities loaded through one session
        // are cached by key within it. The overload below lets a caller pass
        // IdentityScopeType.None to skip that cache.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Both constructors pass SCHEMA_VERSION, so a subclass always opens the database at
            // the version this class declares.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Logs under the tag greenDAO, then creates the tables with ifNotExists false. That
            // fits here because onCreate runs only for a database that has no tables yet.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

}
