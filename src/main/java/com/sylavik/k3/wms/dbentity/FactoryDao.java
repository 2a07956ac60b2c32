/*
 * Maps Factory objects to rows of the FACTORY table, which has three columns: an autoincrement
 * key, a unique customer id and a name. greenDAO's AbstractDao calls bindValues to fill insert and
 * update statements, and readEntity and readKey to build objects from query cursors. It calls
 * updateKeyAfterInsert to copy the new row id back into the entity. createTable and dropTable are
 * static and run against a Database without any DAO instance.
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
 * DAO for table "FACTORY".
*/
public class FactoryDao extends AbstractDao<Factory, Long> {

    public static final String TABLENAME = "FACTORY";

    /**
     * Properties of entity Factory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position. Position 0 matches cursor offset + 0 in the
         * read methods and bind index 1 in bindValues, so a new column needs the same position in
         * all three places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CustId = new Property(1, String.class, "custId", false, "CUST_ID");
        public final static Property CustName = new Property(2, String.class, "custName", false, "CUST_NAME");
    }


    public FactoryDao(DaoConfig config) {
        super(config);
    }
    
    public FactoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CUST_ID is UNIQUE, so inserting a second row with the same non-null custId fails with a
        // constraint error, while SQLite lets several rows hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"FACTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CUST_ID\" TEXT UNIQUE ," + // 1: custId
                "\"CUST_NAME\" TEXT);"); // 2: custName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FACTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Factory entity) {
        // Null fields are skipped below, so clearing first makes each skipped position bind as
        // NULL. Without it, a reused statement would keep the value from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(2, custId);
        }
 
        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(3, custName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Factory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(2, custId);
        }
 
        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(3, custName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets these columns be read from a wider cursor where they do not start at
        // position 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Factory readEntity(Cursor cursor, int offset) {
        Factory entity = new Factory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // custId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // custName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Factory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCustId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Factory entity, long rowId) {
        // Copies the row id SQLite assigned into the entity so later updates and deletes find the
        // row. Because _id is INTEGER PRIMARY KEY, the row id and _id are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Factory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Factory entity) {
        // Unlike getKey there is no null check here, so entity must be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
