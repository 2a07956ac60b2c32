/*
 * Opens databases through DbUpgradeHelper and reads them with greenDAO's DaoMaster and DaoSession.
 * One test creates a new file, and the other first writes a version-1 file with a plain
 * SQLiteOpenHelper and then lets DbUpgradeHelper upgrade it, which must keep old rows, fill new
 * columns and add missing tables.
 */
package com.sylavik.k3.wms.util.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylavik.k3.wms.dbentity.DaoMaster;
import com.sylavik.k3.wms.dbentity.User;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbUpgradeHelperTest {

    @Test
    public void newDatabaseHasEveryTableAtCurrentVersion() {
        // A file that does not exist yet is created directly at the current schema version.
        SQLiteDatabase db = new DbUpgradeHelper(RuntimeEnvironment.getApplication(), "new.db", null).getWritableDatabase();

        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
        // Each DAO's table must be found in sqlite_master; the failure message names the missing
        // table.
        for (AbstractDao<?, ?> dao : new DaoMaster(db).newSession().getAllDaos()) {
            try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{dao.getTablename()})) {
                assertTrue(dao.getTablename(), c.moveToFirst());
            }
        }
    }

    @Test
    public void upgradeKeepsRowsAndFillsNewColumns() {
        // version 1: USER without HOUSE_LEVEL and IS_SAME_USER (a new NOT NULL column)
        SQLiteOpenHelper v1 = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "old.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Only USER and MENU exist at version 1, each with one row, and USER lacks the
                // columns added later.
                db.execSQL("CREATE TABLE \"USER\" (\"_id\" INTEGER PRIMARY KEY, \"USER_NAME\" TEXT, \"PASS_WORD\" TEXT,"
                        + " \"EMPLOYEE_CODE\" TEXT, \"HOUSE_ID\" TEXT, \"HOUSE_NAME\" TEXT, \"MATER_IDENTITY_MODE\" TEXT)");
                db.execSQL("CREATE TABLE \"MENU\" (\"MENU_ID\" TEXT PRIMARY KEY NOT NULL)");
                db.execSQL("INSERT INTO \"USER\" (\"_id\", \"USER_NAME\", \"HOUSE_NAME\") VALUES (1, 'zhang', '一号仓')");
                db.execSQL("INSERT INTO \"MENU\" VALUES ('RF_01_01')");
            }

            // Left empty because this helper only ever opens version 1.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // getWritableDatabase runs onCreate, and close releases the file so the helper below opens
        // it at version 1 and upgrades it.
        v1.getWritableDatabase();
        v1.close();

        // The same file name, so this open upgrades the version-1 file instead of creating a new
        // one.
        SQLiteDatabase db = new DbUpgradeHelper(RuntimeEnvironment.getApplication(), "old.db", null).getWritableDatabase();
        com.sylavik.k3.wms.dbentity.DaoSession session = new DaoMaster(db).newSession();

        User user = session.getUserDao().load(1L);
        assertEquals("zhang", user.getUserName());
        assertEquals("一号仓", user.getHouseName());
        // The new nullable column is null for the old row.
        assertNull(user.getHouseLevel());
        // The new NOT NULL column must be filled with false, since a null would fail when greenDAO
        // reads it as a boolean.
        assertFalse(user.getIsSameUser());
        // Rows of tables without new columns survive the upgrade too.
        assertEquals("RF_01_01", session.getMenuDao().loadAll().get(0).getMenuId());
        // the tables the old version did not have are made too
        assertEquals(0, session.getFactoryDao().count());
    }
}
