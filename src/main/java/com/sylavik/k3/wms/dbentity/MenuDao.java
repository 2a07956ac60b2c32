/*
 * Stores Menu objects in the MENU table through greenDAO's AbstractDao, keyed by the String
 * menuId. Only menuId is persisted: bindValues writes just that column, and readEntity builds
 * entities with the id-only constructor, so any Menu loaded from the database has menuName and
 * menuRes at 0. The key comes from the entity rather than from SQLite, so updateKeyAfterInsert
 * leaves it unchanged.
 */
package com.sylavik.k3.wms.dbentity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MENU".
*/
public class MenuDao extends AbstractDao<Menu, String> {

    public static final String TABLENAME = "MENU";

    /**
     * Properties of entity Menu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property MenuId = new Property(0, String.class, "menuId", true, "MENU_ID");
    }


    public MenuDao(DaoConfig config) {
        super(config);
    }
    
    public MenuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY NOT NULL means a Menu with a null menuId cannot be inserted, and a
        // plain insert of an id that is already present fails on the key.
        db.execSQL("CREATE TABLE " + constraint + "\"MENU\" (" + //
                "\"MENU_ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: menuId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MENU\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Menu entity) {
        // Clearing first makes parameter 1 NULL when menuId is null, instead of keeping the
        // previous entity's id.
        stmt.clearBindings();
 
        String menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindString(1, menuId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Menu entity) {
        stmt.clearBindings();
 
        String menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindString(1, menuId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public Menu readEntity(Cursor cursor, int offset) {
        // Only the id is read; menuName and menuRes are not stored in the table and keep their
        // default of 0.
        Menu entity = new Menu( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // menuId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Menu entity, int offset) {
        entity.setMenuId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Menu entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied menuId, not a number assigned by
        // SQLite.
        return entity.getMenuId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Menu entity) {
        if(entity != null) {
            return entity.getMenuId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Menu entity) {
        // A Menu with no id counts as having no key yet.
        return entity.getMenuId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that Menu objects may be changed after they are created.
        return true;
    }
    
}
