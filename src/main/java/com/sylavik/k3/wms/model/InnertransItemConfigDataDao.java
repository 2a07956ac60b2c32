/*
 * Maps InnertransItemConfigData objects to a four-column SQLite table through greenDAO's
 * AbstractDao, keyed by the IO_FLAG text column. The Properties ordinals, the CREATE TABLE column
 * order, the bind indices (ordinal plus one) and the cursor offsets all follow the order
 * itoItemId, itoId, item, ioFlag. Changing a column therefore means changing every one of those
 * places together. Entities that the DAO attaches also receive its DaoSession.
 */
package com.sylavik.k3.wms.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sylavik.k3.wms.dbentity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "INNERTRANS_ITEM_CONFIG_DATA".
*/
public class InnertransItemConfigDataDao extends AbstractDao<InnertransItemConfigData, String> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must be made in all
     * three places.
     */
    public static final String TABLENAME = "INNERTRANS_ITEM_CONFIG_DATA";

    /**
     * Properties of entity InnertransItemConfigData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal that readEntity adds to the cursor
         * offset. The boolean marks the primary key, which here is true only for IoFlag.
         */
        public final static Property ItoItemId = new Property(0, Long.class, "itoItemId", false, "ITO_ITEM_ID");
        public final static Property ItoId = new Property(1, String.class, "itoId", false, "ITO_ID");
        public final static Property Item = new Property(2, Integer.class, "item", false, "ITEM");
        public final static Property IoFlag = new Property(3, String.class, "ioFlag", true, "IO_FLAG");
    }

    /**
     * This stays null when the one-argument constructor is used, and attachEntity then hands that
     * null to the entity.
     */
    private DaoSession daoSession;


    public InnertransItemConfigDataDao(DaoConfig config) {
        super(config);
    }
    
    public InnertransItemConfigDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS and is a
        // no-op if the table already exists; when false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only IO_FLAG is NOT NULL, as the primary key. The other three columns accept NULL,
        // matching the nullable wrapper types on the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"INNERTRANS_ITEM_CONFIG_DATA\" (" + //
                "\"ITO_ITEM_ID\" INTEGER," + // 0: itoItemId
                "\"ITO_ID\" TEXT," + // 1: itoId
                "\"ITEM\" INTEGER," + // 2: item
                "\"IO_FLAG\" TEXT PRIMARY KEY NOT NULL );"); // 3: ioFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INNERTRANS_ITEM_CONFIG_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InnertransItemConfigData entity) {
        // Clearing first matters because the bindings below are skipped for null fields. Without
        // it, a reused statement would keep the previous entity's values in those slots instead of
        // writing NULL.
        stmt.clearBindings();
 
        Long itoItemId = entity.getItoItemId();
        if (itoItemId != null) {
            stmt.bindLong(1, itoItemId);
        }
 
        String itoId = entity.getItoId();
        if (itoId != null) {
            stmt.bindString(2, itoId);
        }
 
        Integer item = entity.getItem();
        if (item != null) {
            // The Integer is widened to long because the statement binds all integers as long.
            stmt.bindLong(3, item);
        }
 
        String ioFlag = entity.getIoFlag();
        if (ioFlag != null) {
            stmt.bindString(4, ioFlag);
        }
    }

    /**
     * This overload for a raw SQLiteStatement repeats the same binding steps and must stay in step
     * with the DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InnertransItemConfigData entity) {
        stmt.clearBindings();
 
        Long itoItemId = entity.getItoItemId();
        if (itoItemId != null) {
            stmt.bindLong(1, itoItemId);
        }
 
        String itoId = entity.getItoId();
        if (itoId != null) {
            stmt.bindString(2, itoId);
        }
 
        Integer item = entity.getItem();
        if (item != null) {
            stmt.bindLong(3, item);
        }
 
        String ioFlag = entity.getIoFlag();
        if (ioFlag != null) {
            stmt.bindString(4, ioFlag);
        }
    }

    @Override
    protected final void attachEntity(InnertransItemConfigData entity) {
        super.attachEntity(entity);
        // Gives the entity the session so that it can work with the session after being loaded or
        // inserted.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the fourth column, IO_FLAG, read at offset plus 3 from wherever this entity's
        // columns begin in the cursor row.
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }    

    /** @inheritdoc */
    @Override
    public InnertransItemConfigData readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before reading so that SQL NULL becomes a Java null
        // instead of 0 or an empty value.
        InnertransItemConfigData entity = new InnertransItemConfigData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // itoItemId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itoId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // item
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ioFlag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InnertransItemConfigData entity, int offset) {
        // Overwrites all four fields of an existing object in place, in the same column order as
        // the constructor call above.
        entity.setItoItemId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItoId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItem(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIoFlag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(InnertransItemConfigData entity, long rowId) {
        // The key is the text IO_FLAG value, not the SQLite rowId, so the rowId is ignored and the
        // entity's own ioFlag is returned unchanged.
        return entity.getIoFlag();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(InnertransItemConfigData entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getIoFlag();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InnertransItemConfigData entity) {
        // Unlike getKey, this dereferences the entity directly, so it must be called with a
        // non-null entity. A null ioFlag counts as having no key.
        return entity.getIoFlag() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
