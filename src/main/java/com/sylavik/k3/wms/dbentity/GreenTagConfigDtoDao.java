/*
 * Maps GreenTagConfigDto objects to rows of the GREEN_TAG_CONFIG_DTO SQLite table through
 * greenDAO's AbstractDao, keyed by an autoincrement Long. The fifteen columns keep one order
 * everywhere: createTable, the Properties ordinals, the 1-based bind indexes in both bindValues
 * overloads and the cursor offsets in both readEntity methods, so adding or moving a column means
 * changing all of these together. On insert the base class fills the statement through bindValues;
 * if autoId was null, SQLite assigns the row id, which updateKeyAfterInsert copies back into the
 * entity. Boolean fields are stored as 0/1 integers. A query built once and then cached returns
 * every row that shares one tId.
 */
package com.sylavik.k3.wms.dbentity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "GREEN_TAG_CONFIG_DTO".
*/
public class GreenTagConfigDtoDao extends AbstractDao<GreenTagConfigDto, Long> {

    /**
     * Must match the table name quoted inside createTable and dropTable, so a rename has to touch
     * all three.
     */
    public static final String TABLENAME = "GREEN_TAG_CONFIG_DTO";

    /**
     * Properties of entity GreenTagConfigDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make autoId the primary key, stored in the column _id. Each
         * ordinal is the cursor position that readEntity reads, counted from offset, and ordinal
         * plus one is the bind index used in bindValues.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property TId = new Property(1, String.class, "tId", false, "T_ID");
        public final static Property TagId = new Property(2, Long.class, "tagId", false, "TAG_ID");
        public final static Property TagName = new Property(3, String.class, "tagName", false, "TAG_NAME");
        public final static Property TagDesc = new Property(4, String.class, "tagDesc", false, "TAG_DESC");
        public final static Property TagCode = new Property(5, String.class, "tagCode", false, "TAG_CODE");
        public final static Property TagProperty = new Property(6, String.class, "tagProperty", false, "TAG_PROPERTY");
        public final static Property ColumnNum = new Property(7, Integer.class, "columnNum", false, "COLUMN_NUM");
        public final static Property StoreManage = new Property(8, String.class, "storeManage", false, "STORE_MANAGE");
        /**
         * Boolean properties are backed by INTEGER columns that hold 1 or 0.
         */
        public final static Property LabelDesignatedflag = new Property(9, Boolean.class, "labelDesignatedflag", false, "LABEL_DESIGNATEDFLAG");
        public final static Property RegexId = new Property(10, String.class, "regexId", false, "REGEX_ID");
        public final static Property RegexCheck = new Property(11, String.class, "regexCheck", false, "REGEX_CHECK");
        public final static Property RkTagUniqueCheck = new Property(12, Boolean.class, "rkTagUniqueCheck", false, "RK_TAG_UNIQUE_CHECK");
        public final static Property RkCheckDimension = new Property(13, String.class, "rkCheckDimension", false, "RK_CHECK_DIMENSION");
        public final static Property RegexExpression = new Property(14, String.class, "regexExpression", false, "REGEX_EXPRESSION");
    }

    /**
     * Built on the first call to _queryInnertransItemConfigData_TagZcDatas and reused afterwards;
     * it is assigned only inside a block synchronized on this DAO.
     */
    private Query<GreenTagConfigDto> innertransItemConfigData_TagZcDatasQuery;

    public GreenTagConfigDtoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors pass straight to AbstractDao; unlike a DAO that hands its session to
     * entities, this one keeps no session reference of its own.
     */
    public GreenTagConfigDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out ever-increasing row ids that are not reused
        // after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"GREEN_TAG_CONFIG_DTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"T_ID\" TEXT," + // 1: tId
                "\"TAG_ID\" INTEGER," + // 2: tagId
                "\"TAG_NAME\" TEXT," + // 3: tagName
                "\"TAG_DESC\" TEXT," + // 4: tagDesc
                "\"TAG_CODE\" TEXT," + // 5: tagCode
                "\"TAG_PROPERTY\" TEXT," + // 6: tagProperty
                "\"COLUMN_NUM\" INTEGER," + // 7: columnNum
                "\"STORE_MANAGE\" TEXT," + // 8: storeManage
                "\"LABEL_DESIGNATEDFLAG\" INTEGER," + // 9: labelDesignatedflag
                "\"REGEX_ID\" TEXT," + // 10: regexId
                "\"REGEX_CHECK\" TEXT," + // 11: regexCheck
                "\"RK_TAG_UNIQUE_CHECK\" INTEGER," + // 12: rkTagUniqueCheck
                "\"RK_CHECK_DIMENSION\" TEXT," + // 13: rkCheckDimension
                "\"REGEX_EXPRESSION\" TEXT);"); // 14: regexExpression
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails; with true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_TAG_CONFIG_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GreenTagConfigDto entity) {
        // The statement is reused across entities, so it must be cleared first. A null field is
        // simply left unbound, and without the clear it would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        // A null autoId leaves parameter 1 NULL, so on insert SQLite picks the next row id for
        // _id.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String tId = entity.getTId();
        if (tId != null) {
            stmt.bindString(2, tId);
        }
 
        Long tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindLong(3, tagId);
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(4, tagName);
        }
 
        String tagDesc = entity.getTagDesc();
        if (tagDesc != null) {
            stmt.bindString(5, tagDesc);
        }
 
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(6, tagCode);
        }
 
        String tagProperty = entity.getTagProperty();
        if (tagProperty != null) {
            stmt.bindString(7, tagProperty);
        }
 
        Integer columnNum = entity.getColumnNum();
        if (columnNum != null) {
            // The Integer widens to long for binding; readEntity reads it back with getInt.
            stmt.bindLong(8, columnNum);
        }
 
        String storeManage = entity.getStoreManage();
        if (storeManage != null) {
            stmt.bindString(9, storeManage);
        }
 
        Boolean labelDesignatedflag = entity.getLabelDesignatedflag();
        if (labelDesignatedflag != null) {
            // true is stored as 1 and false as 0; readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(10, labelDesignatedflag ? 1L: 0L);
        }
 
        String regexId = entity.getRegexId();
        if (regexId != null) {
            stmt.bindString(11, regexId);
        }
 
        String regexCheck = entity.getRegexCheck();
        if (regexCheck != null) {
            stmt.bindString(12, regexCheck);
        }
 
        Boolean rkTagUniqueCheck = entity.getRkTagUniqueCheck();
        if (rkTagUniqueCheck != null) {
            stmt.bindLong(13, rkTagUniqueCheck ? 1L: 0L);
        }
 
        String rkCheckDimension = entity.getRkCheckDimension();
        if (rkCheckDimension != null) {
            stmt.bindString(14, rkCheckDimension);
        }
 
        String regexExpression = entity.getRegexExpression();
        if (regexExpression != null) {
            stmt.bindString(15, regexExpression);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but on a raw Android SQLiteStatement; the
     * two must keep identical indexes and conversions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GreenTagConfigDto entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String tId = entity.getTId();
        if (tId != null) {
            stmt.bindString(2, tId);
        }
 
        Long tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindLong(3, tagId);
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(4, tagName);
        }
 
        String tagDesc = entity.getTagDesc();
        if (tagDesc != null) {
            stmt.bindString(5, tagDesc);
        }
 
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(6, tagCode);
        }
 
        String tagProperty = entity.getTagProperty();
        if (tagProperty != null) {
            stmt.bindString(7, tagProperty);
        }
 
        Integer columnNum = entity.getColumnNum();
        if (columnNum != null) {
            stmt.bindLong(8, columnNum);
        }
 
        String storeManage = entity.getStoreManage();
        if (storeManage != null) {
            stmt.bindString(9, storeManage);
        }
 
        Boolean labelDesignatedflag = entity.getLabelDesignatedflag();
        if (labelDesignatedflag != null) {
            stmt.bindLong(10, labelDesignatedflag ? 1L: 0L);
        }
 
        String regexId = entity.getRegexId();
        if (regexId != null) {
            stmt.bindString(11, regexId);
        }
 
        String regexCheck = entity.getRegexCheck();
        if (regexCheck != null) {
            stmt.bindString(12, regexCheck);
        }
 
        Boolean rkTagUniqueCheck = entity.getRkTagUniqueCheck();
        if (rkTagUniqueCheck != null) {
            stmt.bindLong(13, rkTagUniqueCheck ? 1L: 0L);
        }
 
        String rkCheckDimension = entity.getRkCheckDimension();
        if (rkCheckDimension != null) {
            stmt.bindString(14, rkCheckDimension);
        }
 
        String regexExpression = entity.getRegexExpression();
        if (regexExpression != null) {
            stmt.bindString(15, regexExpression);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset; a NULL there gives
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public GreenTagConfigDto readEntity(Cursor cursor, int offset) {
        // offset lets the base class read this entity from a cursor whose columns for it start at
        // offset rather than 0. Each isNull check keeps SQL NULL as a Java null instead of 0, an
        // empty string or false.
        GreenTagConfigDto entity = new GreenTagConfigDto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // tagId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tagName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tagDesc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tagCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tagProperty
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // columnNum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // storeManage
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // labelDesignatedflag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // regexId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // regexCheck
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // rkTagUniqueCheck
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // rkCheckDimension
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // regexExpression
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GreenTagConfigDto entity, int offset) {
        // Refills an existing object in place, using the same column-to-field mapping and null
        // handling as the constructor-based readEntity; the two must change together.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTagId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTagName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTagDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTagCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTagProperty(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setColumnNum(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setStoreManage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLabelDesignatedflag(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setRegexId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRegexCheck(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRkTagUniqueCheck(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setRkCheckDimension(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRegexExpression(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GreenTagConfigDto entity, long rowId) {
        // rowId is the SQLite row id of the new row, which for an INTEGER PRIMARY KEY equals _id.
        // For example, the first insert into a new, empty table gets 1, so autoId becomes 1.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GreenTagConfigDto entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GreenTagConfigDto entity) {
        // An entity that has not been inserted, with autoId still null, reports no key.
        return entity.getAutoId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that objects of this entity may be changed after they are created.
        return true;
    }
    
    /** Internal query for the entries whose tId matches the given value. */
    public List<GreenTagConfigDto> _queryInnertransItemConfigData_TagZcDatas(String tId) {
        // Locks on the DAO so two threads cannot both build and assign the cached query; only the
        // build is guarded, not the execution.
        synchronized (this) {
            if (innertransItemConfigData_TagZcDatasQuery == null) {
                QueryBuilder<GreenTagConfigDto> queryBuilder = queryBuilder();
                // eq(null) only sets up the parameter slot; the real value is supplied on each
                // call through setParameter.
                queryBuilder.where(Properties.TId.eq(null));
                innertransItemConfigData_TagZcDatasQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance owned by the calling thread, so setting its
        // parameter cannot disturb another thread that uses the shared template.
        Query<GreenTagConfigDto> query = innertransItemConfigData_TagZcDatasQuery.forCurrentThread();
        // Parameter 0 is the single T_ID condition. For example, passing "A1" returns every row
        // whose T_ID is A1, or an empty list if none match; passing null matches no rows, because
        // T_ID = NULL is never true in SQL.
        query.setParameter(0, tId);
        return query.list();
    }

}
