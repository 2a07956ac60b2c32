/*
 * Maps AreaEntity objects to rows of the SQLite table AREA_ENTITY through greenDAO's AbstractDao.
 * createTable and dropTable build the schema. The bindValues methods write an entity's fields into
 * insert or update statements by position, and the readEntity methods rebuild entities from cursor
 * columns in the same order. Column order is shared by Properties, the CREATE statement, the bind
 * positions (ordinal + 1) and the cursor offsets (offset + ordinal), so changing one means
 * changing all four. After an insert, updateKeyAfterInsert copies the new rowid into autoId.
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
 * DAO for table "AREA_ENTITY".
*/
public class AreaEntityDao extends AbstractDao<AreaEntity, Long> {

    /**
     * Table name used in the SQL that this class builds.
     */
    public static final String TABLENAME = "AREA_ENTITY";

    /**
     * Properties of entity AreaEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, whether it is the primary key,
         * and the column name; only AutoId is marked as the key.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property AreaTypeID = new Property(1, int.class, "AreaTypeID", false, "AREA_TYPE_ID");
        public final static Property CreationDate = new Property(2, String.class, "CreationDate", false, "CREATION_DATE");
        public final static Property FullName = new Property(3, String.class, "FullName", false, "FULL_NAME");
        public final static Property ID = new Property(4, int.class, "ID", false, "ID");
        public final static Property Ids = new Property(5, int.class, "Ids", false, "IDS");
        public final static Property IsDeleted = new Property(6, boolean.class, "IsDeleted", false, "IS_DELETED");
        public final static Property LastEditDate = new Property(7, String.class, "LastEditDate", false, "LAST_EDIT_DATE");
        public final static Property LastRefreshTime = new Property(8, String.class, "LastRefreshTime", false, "LAST_REFRESH_TIME");
        public final static Property LevelPath = new Property(9, String.class, "LevelPath", false, "LEVEL_PATH");
        public final static Property Name = new Property(10, String.class, "Name", false, "NAME");
        public final static Property ParentID = new Property(11, int.class, "ParentID", false, "PARENT_ID");
        public final static Property PostCode = new Property(12, int.class, "PostCode", false, "POST_CODE");
        public final static Property PurposeName = new Property(13, String.class, "PurposeName", false, "PURPOSE_NAME");
    }


    /**
     * Constructor without a session, for use without a DaoSession.
     */
    public AreaEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor that ties this DAO to a DaoSession.
     */
    public AreaEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the statement starts "CREATE TABLE IF NOT EXISTS" and does nothing if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and String fields get nullable TEXT; _id is an
        // autoincrement INTEGER primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"AREA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"AREA_TYPE_ID\" INTEGER NOT NULL ," + // 1: AreaTypeID
                "\"CREATION_DATE\" TEXT," + // 2: CreationDate
                "\"FULL_NAME\" TEXT," + // 3: FullName
                "\"ID\" INTEGER NOT NULL ," + // 4: ID
                "\"IDS\" INTEGER NOT NULL ," + // 5: Ids
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 6: IsDeleted
                "\"LAST_EDIT_DATE\" TEXT," + // 7: LastEditDate
                "\"LAST_REFRESH_TIME\" TEXT," + // 8: LastRefreshTime
                "\"LEVEL_PATH\" TEXT," + // 9: LevelPath
                "\"NAME\" TEXT," + // 10: Name
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 11: ParentID
                "\"POST_CODE\" INTEGER NOT NULL ," + // 12: PostCode
                "\"PURPOSE_NAME\" TEXT);"); // 13: PurposeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AreaEntity entity) {
        // Clearing first means a skipped null field binds SQL NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        // With a null autoId, column 1 stays unbound and SQLite picks the next id on insert.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getAreaTypeID());
 
        String CreationDate = entity.getCreationDate();
        if (CreationDate != null) {
            stmt.bindString(3, CreationDate);
        }
 
        String FullName = entity.getFullName();
        if (FullName != null) {
            stmt.bindString(4, FullName);
        }
        stmt.bindLong(5, entity.getID());
        stmt.bindLong(6, entity.getIds());
        // A boolean is stored as an integer; true binds 1 and false binds 0.
        stmt.bindLong(7, entity.getIsDeleted() ? 1L: 0L);
 
        String LastEditDate = entity.getLastEditDate();
        if (LastEditDate != null) {
            stmt.bindString(8, LastEditDate);
        }
 
        String LastRefreshTime = entity.getLastRefreshTime();
        if (LastRefreshTime != null) {
            stmt.bindString(9, LastRefreshTime);
        }
 
        String LevelPath = entity.getLevelPath();
        if (LevelPath != null) {
            stmt.bindString(10, LevelPath);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(11, Name);
        }
        stmt.bindLong(12, entity.getParentID());
        stmt.bindLong(13, entity.getPostCode());
 
        String PurposeName = entity.getPurposeName();
        if (PurposeName != null) {
            stmt.bindString(14, PurposeName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AreaEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getAreaTypeID());
 
        String CreationDate = entity.getCreationDate();
        if (CreationDate != null) {
            stmt.bindString(3, CreationDate);
        }
 
        String FullName = entity.getFullName();
        if (FullName != null) {
            stmt.bindString(4, FullName);
        }
        stmt.bindLong(5, entity.getID());
        stmt.bindLong(6, entity.getIds());
        stmt.bindLong(7, entity.getIsDeleted() ? 1L: 0L);
 
        String LastEditDate = entity.getLastEditDate();
        if (LastEditDate != null) {
            stmt.bindString(8, LastEditDate);
        }
 
        String LastRefreshTime = entity.getLastRefreshTime();
        if (LastRefreshTime != null) {
            stmt.bindString(9, LastRefreshTime);
        }
 
        String LevelPath = entity.getLevelPath();
        if (LevelPath != null) {
            stmt.bindString(10, LevelPath);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(11, Name);
        }
        stmt.bindLong(12, entity.getParentID());
        stmt.bindLong(13, entity.getPostCode());
 
        String PurposeName = entity.getPurposeName();
        if (PurposeName != null) {
            stmt.bindString(14, PurposeName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; a NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AreaEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so column n is read at offset
        // + n.
        AreaEntity entity = new AreaEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.getInt(offset + 1), // AreaTypeID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CreationDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // FullName
            cursor.getInt(offset + 4), // ID
            cursor.getInt(offset + 5), // Ids
            cursor.getShort(offset + 6) != 0, // IsDeleted
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // LastEditDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // LastRefreshTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // LevelPath
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Name
            cursor.getInt(offset + 11), // ParentID
            cursor.getInt(offset + 12), // PostCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // PurposeName
        );
        return entity;
    }
     
    /**
     * Fills an existing entity from the cursor in the same column order, without creating a new
     * object.
     */
    @Override
    public void readEntity(Cursor cursor, AreaEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaTypeID(cursor.getInt(offset + 1));
        entity.setCreationDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFullName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setID(cursor.getInt(offset + 4));
        entity.setIds(cursor.getInt(offset + 5));
        entity.setIsDeleted(cursor.getShort(offset + 6) != 0);
        entity.setLastEditDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastRefreshTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLevelPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setParentID(cursor.getInt(offset + 11));
        entity.setPostCode(cursor.getInt(offset + 12));
        entity.setPurposeName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /**
     * The new rowid becomes autoId, so the same object can be updated or deleted by key
     * afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(AreaEntity entity, long rowId) {
        entity.setAutoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AreaEntity entity) {
        // Returns null for a null entity rather than failing.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AreaEntity entity) {
        // A false result means the entity has not been inserted yet or has no id set.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update on loaded AreaEntity objects.
        return true;
    }
    
}
