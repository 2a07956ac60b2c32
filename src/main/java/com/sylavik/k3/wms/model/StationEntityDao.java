/*
 * Maps StationEntity objects to rows of the STATION_ENTITY SQLite table through greenDAO's
 * AbstractDao, keyed by the Long autoId stored in the "_id" column. Properties fixes each field's
 * ordinal and column name, and createTable declares the columns in that same order. bindValues
 * writes fields into statement slots numbered ordinal plus one, and the readEntity overloads read
 * cursor columns at offset plus ordinal. These four places share one column order, so adding,
 * removing or reordering a field means changing all of them together. After an insert,
 * updateKeyAfterInsert copies the generated row id back into the entity so later updates and
 * deletes can find the row by key.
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
 * The key type argument Long matches autoId, the only property marked as primary key, and is the
 * type readKey, getKey and updateKeyAfterInsert return.
 */
public class StationEntityDao extends AbstractDao<StationEntity, Long> {

    /**
     * Must stay equal to the table name written out in createTable and dropTable, which spell it
     * out instead of using this constant.
     */
    public static final String TABLENAME = "STATION_ENTITY";

    /**
     * Properties of entity StationEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is what readEntity adds to offset and is one less than the slot
         * bindValues uses, e.g. AreaID with ordinal 1 is read at offset + 1 and bound to slot 2.
         * AutoId is the only property flagged as primary key and maps to "_id".
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * Every int-typed property is declared INTEGER NOT NULL in createTable and is always
         * bound, while every String property is a TEXT column without NOT NULL that is bound only
         * when non-null.
         */
        public final static Property AreaID = new Property(1, int.class, "AreaID", false, "AREA_ID");
        public final static Property AreaLevel = new Property(2, String.class, "AreaLevel", false, "AREA_LEVEL");
        public final static Property ID = new Property(3, int.class, "ID", false, "ID");
        public final static Property Name = new Property(4, String.class, "Name", false, "NAME");
        public final static Property RoutingCode = new Property(5, int.class, "RoutingCode", false, "ROUTING_CODE");
        public final static Property PID = new Property(6, int.class, "PID", false, "PID");
        public final static Property HeadEmployeeID = new Property(7, int.class, "HeadEmployeeID", false, "HEAD_EMPLOYEE_ID");
        public final static Property AddressID = new Property(8, int.class, "AddressID", false, "ADDRESS_ID");
        public final static Property StationTypeID = new Property(9, int.class, "StationTypeID", false, "STATION_TYPE_ID");
        public final static Property StationLevelIndex = new Property(10, int.class, "StationLevelIndex", false, "STATION_LEVEL_INDEX");
        public final static Property Telephone = new Property(11, String.class, "Telephone", false, "TELEPHONE");
        public final static Property Telephone2 = new Property(12, String.class, "Telephone2", false, "TELEPHONE2");
        public final static Property Fax = new Property(13, String.class, "Fax", false, "FAX");
        public final static Property MonitorEmail = new Property(14, String.class, "MonitorEmail", false, "MONITOR_EMAIL");
        public final static Property RegionID = new Property(15, int.class, "RegionID", false, "REGION_ID");
        public final static Property LevelPath = new Property(16, String.class, "LevelPath", false, "LEVEL_PATH");
        public final static Property Remark = new Property(17, String.class, "Remark", false, "REMARK");
        public final static Property Status = new Property(18, int.class, "Status", false, "STATUS");
        public final static Property WorkStatus = new Property(19, int.class, "WorkStatus", false, "WORK_STATUS");
        /**
         * Date-like values such as LastEditDate, CreationDate and LastRefreshTime are kept as
         * plain text; nothing here parses or checks their format.
         */
        public final static Property LastEditDate = new Property(20, String.class, "LastEditDate", false, "LAST_EDIT_DATE");
        public final static Property CreationDate = new Property(21, String.class, "CreationDate", false, "CREATION_DATE");
        public final static Property LastRefreshTime = new Property(22, String.class, "LastRefreshTime", false, "LAST_REFRESH_TIME");
        public final static Property IsDeleted = new Property(23, String.class, "IsDeleted", false, "IS_DELETED");
        public final static Property IsTransport = new Property(24, String.class, "IsTransport", false, "IS_TRANSPORT");
    }


    /**
     * Builds the DAO from a config alone, with no session passed to AbstractDao.
     */
    public StationEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the DaoSession to AbstractDao; neither constructor adds state of its own.
     */
    public StationEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false, SQLite raises an error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns appear in ordinal order 0 to 24, matching Properties and the readEntity offsets;
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns the id when none is bound
        // and does not reuse ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"STATION_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"AREA_ID\" INTEGER NOT NULL ," + // 1: AreaID
                "\"AREA_LEVEL\" TEXT," + // 2: AreaLevel
                "\"ID\" INTEGER NOT NULL ," + // 3: ID
                "\"NAME\" TEXT," + // 4: Name
                "\"ROUTING_CODE\" INTEGER NOT NULL ," + // 5: RoutingCode
                "\"PID\" INTEGER NOT NULL ," + // 6: PID
                "\"HEAD_EMPLOYEE_ID\" INTEGER NOT NULL ," + // 7: HeadEmployeeID
                "\"ADDRESS_ID\" INTEGER NOT NULL ," + // 8: AddressID
                "\"STATION_TYPE_ID\" INTEGER NOT NULL ," + // 9: StationTypeID
                "\"STATION_LEVEL_INDEX\" INTEGER NOT NULL ," + // 10: StationLevelIndex
                "\"TELEPHONE\" TEXT," + // 11: Telephone
                "\"TELEPHONE2\" TEXT," + // 12: Telephone2
                "\"FAX\" TEXT," + // 13: Fax
                "\"MONITOR_EMAIL\" TEXT," + // 14: MonitorEmail
                "\"REGION_ID\" INTEGER NOT NULL ," + // 15: RegionID
                "\"LEVEL_PATH\" TEXT," + // 16: LevelPath
                "\"REMARK\" TEXT," + // 17: Remark
                "\"STATUS\" INTEGER NOT NULL ," + // 18: Status
                "\"WORK_STATUS\" INTEGER NOT NULL ," + // 19: WorkStatus
                "\"LAST_EDIT_DATE\" TEXT," + // 20: LastEditDate
                "\"CREATION_DATE\" TEXT," + // 21: CreationDate
                "\"LAST_REFRESH_TIME\" TEXT," + // 22: LastRefreshTime
                "\"IS_DELETED\" TEXT," + // 23: IsDeleted
                "\"IS_TRANSPORT\" TEXT);"); // 24: IsTransport
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error; with false, SQLite raises
        // one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATION_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StationEntity entity) {
        // Because null fields below are skipped rather than bound, clearing first makes every
        // skipped slot NULL instead of keeping a value bound for a previous entity on the same
        // statement.
        stmt.clearBindings();

        // A null autoId leaves slot 1 as NULL, which on insert lets SQLite generate the "_id"
        // value.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        // Slots are 1-based, so each slot is the property ordinal plus one; AreaID, ordinal 1,
        // goes to slot 2, widened from int to long by bindLong.
        stmt.bindLong(2, entity.getAreaID());

        // Nullable String fields are bound only when non-null; otherwise the cleared slot stores
        // NULL in the TEXT column.
        String AreaLevel = entity.getAreaLevel();
        if (AreaLevel != null) {
            stmt.bindString(3, AreaLevel);
        }
        stmt.bindLong(4, entity.getID());

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }
        // Slots 6 through 11 hold the six NOT NULL int columns RoutingCode through
        // StationLevelIndex, ordinals 5 through 10.
        stmt.bindLong(6, entity.getRoutingCode());
        stmt.bindLong(7, entity.getPID());
        stmt.bindLong(8, entity.getHeadEmployeeID());
        stmt.bindLong(9, entity.getAddressID());
        stmt.bindLong(10, entity.getStationTypeID());
        stmt.bindLong(11, entity.getStationLevelIndex());

        String Telephone = entity.getTelephone();
        if (Telephone != null) {
            stmt.bindString(12, Telephone);
        }

        String Telephone2 = entity.getTelephone2();
        if (Telephone2 != null) {
            stmt.bindString(13, Telephone2);
        }

        String Fax = entity.getFax();
        if (Fax != null) {
            stmt.bindString(14, Fax);
        }

        String MonitorEmail = entity.getMonitorEmail();
        if (MonitorEmail != null) {
            stmt.bindString(15, MonitorEmail);
        }
        // RegionID, ordinal 15, sits between the text fields at slot 16.
        stmt.bindLong(16, entity.getRegionID());

        String LevelPath = entity.getLevelPath();
        if (LevelPath != null) {
            stmt.bindString(17, LevelPath);
        }

        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(18, Remark);
        }
        stmt.bindLong(19, entity.getStatus());
        stmt.bindLong(20, entity.getWorkStatus());

        String LastEditDate = entity.getLastEditDate();
        if (LastEditDate != null) {
            stmt.bindString(21, LastEditDate);
        }

        String CreationDate = entity.getCreationDate();
        if (CreationDate != null) {
            stmt.bindString(22, CreationDate);
        }

        String LastRefreshTime = entity.getLastRefreshTime();
        if (LastRefreshTime != null) {
            stmt.bindString(23, LastRefreshTime);
        }

        String IsDeleted = entity.getIsDeleted();
        if (IsDeleted != null) {
            stmt.bindString(24, IsDeleted);
        }

        // IsTransport, ordinal 24, uses slot 25, the last of the 25 columns, so the statement
        // needs exactly 25 placeholders.
        String IsTransport = entity.getIsTransport();
        if (IsTransport != null) {
            stmt.bindString(25, IsTransport);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, written against Android's SQLiteStatement;
     * both bodies must keep the same slot order whenever a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StationEntity entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must not
        // inherit values from an earlier binding.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getAreaID());

        String AreaLevel = entity.getAreaLevel();
        if (AreaLevel != null) {
            stmt.bindString(3, AreaLevel);
        }
        stmt.bindLong(4, entity.getID());

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }
        stmt.bindLong(6, entity.getRoutingCode());
        stmt.bindLong(7, entity.getPID());
        stmt.bindLong(8, entity.getHeadEmployeeID());
        stmt.bindLong(9, entity.getAddressID());
        stmt.bindLong(10, entity.getStationTypeID());
        stmt.bindLong(11, entity.getStationLevelIndex());

        String Telephone = entity.getTelephone();
        if (Telephone != null) {
            stmt.bindString(12, Telephone);
        }

        String Telephone2 = entity.getTelephone2();
        if (Telephone2 != null) {
            stmt.bindString(13, Telephone2);
        }

        String Fax = entity.getFax();
        if (Fax != null) {
            stmt.bindString(14, Fax);
        }

        String MonitorEmail = entity.getMonitorEmail();
        if (MonitorEmail != null) {
            stmt.bindString(15, MonitorEmail);
        }
        stmt.bindLong(16, entity.getRegionID());

        String LevelPath = entity.getLevelPath();
        if (LevelPath != null) {
            stmt.bindString(17, LevelPath);
        }

        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(18, Remark);
        }
        stmt.bindLong(19, entity.getStatus());
        stmt.bindLong(20, entity.getWorkStatus());

        String LastEditDate = entity.getLastEditDate();
        if (LastEditDate != null) {
            stmt.bindString(21, LastEditDate);
        }

        String CreationDate = entity.getCreationDate();
        if (CreationDate != null) {
            stmt.bindString(22, CreationDate);
        }

        String LastRefreshTime = entity.getLastRefreshTime();
        if (LastRefreshTime != null) {
            stmt.bindString(23, LastRefreshTime);
        }

        String IsDeleted = entity.getIsDeleted();
        if (IsDeleted != null) {
            stmt.bindString(24, IsDeleted);
        }

        String IsTransport = entity.getIsTransport();
        if (IsTransport != null) {
            stmt.bindString(25, IsTransport);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, returning null rather than a number when "_id"
        // is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public StationEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row, so each field is read
        // at offset plus its ordinal; with offset 3, AreaID comes from column 4. Arguments must
        // stay in the StationEntity constructor's parameter order. autoId and the String fields
        // are guarded with isNull so NULL becomes null, while int columns are read directly since
        // createTable declares them NOT NULL.
        StationEntity entity = new StationEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
                cursor.getInt(offset + 1), // AreaID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // AreaLevel
                cursor.getInt(offset + 3), // ID
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name
                cursor.getInt(offset + 5), // RoutingCode
                cursor.getInt(offset + 6), // PID
                cursor.getInt(offset + 7), // HeadEmployeeID
                cursor.getInt(offset + 8), // AddressID
                cursor.getInt(offset + 9), // StationTypeID
                cursor.getInt(offset + 10), // StationLevelIndex
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Telephone
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Telephone2
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Fax
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // MonitorEmail
                cursor.getInt(offset + 15), // RegionID
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // LevelPath
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Remark
                cursor.getInt(offset + 18), // Status
                cursor.getInt(offset + 19), // WorkStatus
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // LastEditDate
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // CreationDate
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // LastRefreshTime
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // IsDeleted
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // IsTransport
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, StationEntity entity, int offset) {
        // Fills an existing instance in place using the same offset and ordinals as the
        // constructor-based readEntity, overwriting every field including autoId.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaID(cursor.getInt(offset + 1));
        entity.setAreaLevel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setID(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoutingCode(cursor.getInt(offset + 5));
        entity.setPID(cursor.getInt(offset + 6));
        entity.setHeadEmployeeID(cursor.getInt(offset + 7));
        entity.setAddressID(cursor.getInt(offset + 8));
        entity.setStationTypeID(cursor.getInt(offset + 9));
        entity.setStationLevelIndex(cursor.getInt(offset + 10));
        entity.setTelephone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTelephone2(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFax(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMonitorEmail(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRegionID(cursor.getInt(offset + 15));
        entity.setLevelPath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRemark(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStatus(cursor.getInt(offset + 18));
        entity.setWorkStatus(cursor.getInt(offset + 19));
        entity.setLastEditDate(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCreationDate(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLastRefreshTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsDeleted(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsTransport(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(StationEntity entity, long rowId) {
        // The row id returned by the insert becomes both the entity's autoId and the returned key;
        // an insert yielding row id 42 sets autoId to 42 and returns 42.
        entity.setAutoId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(StationEntity entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(StationEntity entity) {
        // Expects a non-null entity and reports whether autoId is set, which holds after
        // updateKeyAfterInsert has run or after reading a row whose "_id" is not NULL.
        return entity.getAutoId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO this entity type may be updated by key.
        return true;
    }

}
