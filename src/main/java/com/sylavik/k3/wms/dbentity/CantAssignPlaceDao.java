/*
 * Maps CantAssignPlace entities to the CANT_ASSIGN_PLACE table for greenDAO's AbstractDao.
 * bindValues writes an entity's fields into a statement by parameter index, readEntity rebuilds
 * entities from cursor columns at the matching offsets, and createTable defines those columns. All
 * three must keep the same column order, _id first and PLACE_ID second. The key is the SQLite row
 * id, copied back into the entity after insert.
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
 * DAO for table "CANT_ASSIGN_PLACE".
*/
public class CantAssignPlaceDao extends AbstractDao<CantAssignPlace, Long> {

    public static final String TABLENAME = "CANT_ASSIGN_PLACE";

    /**
     * Properties of entity CantAssignPlace.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the cursor offsets used below and the bind indexes 1 and 2. The
         * true flag marks Id as the primary key stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlaceId = new Property(1, String.class, "placeId", false, "PLACE_ID");
    }



    public CantAssignPlaceDao(DaoConfig config) {
        super(config);
    }
    
    public CantAssignPlaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists raises an SQL error instead
        // of doing nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id means SQLite never reuses the id of a deleted row for a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"CANT_ASSIGN_PLACE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PLACE_ID\" TEXT);"); // 1: placeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CANT_ASSIGN_PLACE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CantAssignPlace entity) {
        // Clearing first leaves every parameter NULL, so a null field is stored as SQL NULL and
        // not as a value left over from the previous entity bound to this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(2, placeId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CantAssignPlace entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(2, placeId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the same reader also works
        // when a cursor holds several entities' columns side by side.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CantAssignPlace readEntity(Cursor cursor, int offset) {
        CantAssignPlace entity = new CantAssignPlace( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // placeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CantAssignPlace entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlaceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * Copies the new row id into the entity. For example, an entity inserted with a null id gets
     * id 7 when SQLite assigns row 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(CantAssignPlace entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CantAssignPlace entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CantAssignPlace entity) {
        // Unlike getKey, this does not check entity for null, so a null entity throws a
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
