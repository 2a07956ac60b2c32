/*
 * Maps PickItemDto objects to rows of the PICK_ITEM_DTO SQLite table through greenDAO's
 * AbstractDao, with a Long primary key stored in the _id column. The Properties ordinals, the
 * column order in createTable, the bind indexes in both bindValues overloads and the cursor
 * offsets in readEntity all follow one sequence: ordinal n is created as the (n+1)th column, bound
 * at index n+1 and read at offset + n. Writes go through bindValues and reads through readEntity.
 * The two BigDecimal quantities travel as TEXT through a pair of BigDecimalConverter instances. A
 * change to the column order must be made in all these places together, or values land in the
 * wrong fields.
 */
package com.sylavik.k3.wms.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sylavik.k3.wms.dbentity.DaoSession;
import com.sylavik.k3.wms.util.BigDecimalConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PICK_ITEM_DTO".
 */
public class PickItemDtoDao extends AbstractDao<PickItemDto, Long> {

    public static final String TABLENAME = "PICK_ITEM_DTO";

    /**
     * Properties of entity PickItemDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, marked by the true flag and mapped to _id. For example,
         * PickitemId is bound at index 1 and read from cursor offset + 0.
         */
        public final static Property PickitemId = new Property(0, Long.class, "pickitemId", true, "_id");
        public final static Property Item = new Property(1, Integer.class, "item", false, "ITEM");
        public final static Property MaterialId = new Property(2, String.class, "materialId", false, "MATERIAL_ID");
        public final static Property ExtMaterialId = new Property(3, String.class, "extMaterialId", false, "EXT_MATERIAL_ID");
        public final static Property MaterialName = new Property(4, String.class, "materialName", false, "MATERIAL_NAME");
        public final static Property SBatchPropertyId = new Property(5, Long.class, "sBatchPropertyId", false, "S_BATCH_PROPERTY_ID");
        public final static Property SMaterialQuality = new Property(6, String.class, "sMaterialQuality", false, "S_MATERIAL_QUALITY");
        public final static Property SMaterialQualityName = new Property(7, String.class, "sMaterialQualityName", false, "S_MATERIAL_QUALITY_NAME");
        public final static Property CustId = new Property(8, String.class, "custId", false, "CUST_ID");
        /**
         * Qty and PickQty are declared as String because the table holds them as TEXT, while the
         * entity exposes them as BigDecimal and the DAO converts between the two.
         */
        public final static Property Qty = new Property(9, String.class, "qty", false, "QTY");
        public final static Property PickQty = new Property(10, String.class, "pickQty", false, "PICK_QTY");
        public final static Property ProDate = new Property(11, String.class, "proDate", false, "PRO_DATE");
        public final static Property Packagerule = new Property(12, Long.class, "packagerule", false, "PACKAGERULE");
        public final static Property MaterialUnit = new Property(13, String.class, "materialUnit", false, "MATERIAL_UNIT");
        public final static Property AllPickType = new Property(14, String.class, "allPickType", false, "ALL_PICK_TYPE");
        /**
         * ShowType is the only property with a primitive type, matching the NOT NULL SHOW_TYPE
         * column, so it has no null state to map.
         */
        public final static Property ShowType = new Property(15, int.class, "showType", false, "SHOW_TYPE");
        public final static Property RecommendPickUnit = new Property(16, String.class, "recommendPickUnit", false, "RECOMMEND_PICK_UNIT");
    }

    /**
     * Converts the entity's qty BigDecimal to and from the TEXT stored in QTY. pickQtyConverter
     * does the same for PICK_QTY.
     */
    private final BigDecimalConverter qtyConverter = new BigDecimalConverter();
    private final BigDecimalConverter pickQtyConverter = new BigDecimalConverter();


    public PickItemDtoDao(DaoConfig config) {
        super(config);
    }
    
    public PickItemDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "PICK_ITEM_DTO",
        // so running it against an existing table changes nothing. With false, SQLite rejects the
        // statement when the table already exists. _id is declared INTEGER PRIMARY KEY, which in
        // SQLite makes it the rowid that updateKeyAfterInsert copies back.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PICK_ITEM_DTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pickitemId
                "\"ITEM\" INTEGER," + // 1: item
                "\"MATERIAL_ID\" TEXT," + // 2: materialId
                "\"EXT_MATERIAL_ID\" TEXT," + // 3: extMaterialId
                "\"MATERIAL_NAME\" TEXT," + // 4: materialName
                "\"S_BATCH_PROPERTY_ID\" INTEGER," + // 5: sBatchPropertyId
                "\"S_MATERIAL_QUALITY\" TEXT," + // 6: sMaterialQuality
                "\"S_MATERIAL_QUALITY_NAME\" TEXT," + // 7: sMaterialQualityName
                "\"CUST_ID\" TEXT," + // 8: custId
                "\"QTY\" TEXT," + // 9: qty
                "\"PICK_QTY\" TEXT," + // 10: pickQty
                "\"PRO_DATE\" TEXT," + // 11: proDate
                "\"PACKAGERULE\" INTEGER," + // 12: packagerule
                "\"MATERIAL_UNIT\" TEXT," + // 13: materialUnit
                "\"ALL_PICK_TYPE\" TEXT," + // 14: allPickType
                "\"SHOW_TYPE\" INTEGER NOT NULL ," + // 15: showType
                "\"RECOMMEND_PICK_UNIT\" TEXT);"); // 16: recommendPickUnit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped; with false SQLite rejects the drop of a
        // table that is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PICK_ITEM_DTO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement through greenDAO's Database wrapper, using bind index =
     * property ordinal + 1; for example materialId, ordinal 2, goes to index 3. A null field is
     * simply not bound, which leaves that parameter as SQL NULL. The SQLiteStatement overload
     * below must bind the same indexes in the same way.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PickItemDto entity) {
        // A statement can be reused for several entities, so clearing comes first. Without it, a
        // field that is null on this entity would still carry the value bound for the previous
        // one.
        stmt.clearBindings();
 
        Long pickitemId = entity.getPickitemId();
        if (pickitemId != null) {
            stmt.bindLong(1, pickitemId);
        }
 
        Integer item = entity.getItem();
        if (item != null) {
            stmt.bindLong(2, item);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(3, materialId);
        }
 
        String extMaterialId = entity.getExtMaterialId();
        if (extMaterialId != null) {
            stmt.bindString(4, extMaterialId);
        }
 
        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(5, materialName);
        }
 
        Long sBatchPropertyId = entity.getSBatchPropertyId();
        if (sBatchPropertyId != null) {
            stmt.bindLong(6, sBatchPropertyId);
        }
 
        String sMaterialQuality = entity.getSMaterialQuality();
        if (sMaterialQuality != null) {
            stmt.bindString(7, sMaterialQuality);
        }
 
        String sMaterialQualityName = entity.getSMaterialQualityName();
        if (sMaterialQualityName != null) {
            stmt.bindString(8, sMaterialQualityName);
        }
 
        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(9, custId);
        }
 
        java.math.BigDecimal qty = entity.getQty();
        if (qty != null) {
            // qty is written as the converter's string form, matching the TEXT column. readEntity
            // turns it back with toBigDecimal, so the two conversions must stay inverse to each
            // other.
            stmt.bindString(10, qtyConverter.toStr(qty));
        }
 
        java.math.BigDecimal pickQty = entity.getPickQty();
        if (pickQty != null) {
            stmt.bindString(11, pickQtyConverter.toStr(pickQty));
        }
 
        String proDate = entity.getProDate();
        if (proDate != null) {
            stmt.bindString(12, proDate);
        }
 
        Long packagerule = entity.getPackagerule();
        if (packagerule != null) {
            stmt.bindLong(13, packagerule);
        }
 
        String materialUnit = entity.getMaterialUnit();
        if (materialUnit != null) {
            stmt.bindString(14, materialUnit);
        }
 
        String allPickType = entity.getAllPickType();
        if (allPickType != null) {
            stmt.bindString(15, allPickType);
        }
        // showType is an int and is always bound, so the NOT NULL SHOW_TYPE column never receives
        // NULL from this path.
        stmt.bindLong(16, entity.getShowType());
 
        String recommendPickUnit = entity.getRecommendPickUnit();
        if (recommendPickUnit != null) {
            stmt.bindString(17, recommendPickUnit);
        }
    }

    /**
     * Binds the same values to the same indexes as the DatabaseStatement overload, but on a raw
     * Android SQLiteStatement. Any change to one overload must be mirrored in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PickItemDto entity) {
        stmt.clearBindings();
 
        Long pickitemId = entity.getPickitemId();
        if (pickitemId != null) {
            stmt.bindLong(1, pickitemId);
        }
 
        Integer item = entity.getItem();
        if (item != null) {
            stmt.bindLong(2, item);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(3, materialId);
        }
 
        String extMaterialId = entity.getExtMaterialId();
        if (extMaterialId != null) {
            stmt.bindString(4, extMaterialId);
        }
 
        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(5, materialName);
        }
 
        Long sBatchPropertyId = entity.getSBatchPropertyId();
        if (sBatchPropertyId != null) {
            stmt.bindLong(6, sBatchPropertyId);
        }
 
        String sMaterialQuality = entity.getSMaterialQuality();
        if (sMaterialQuality != null) {
            stmt.bindString(7, sMaterialQuality);
        }
 
        String sMaterialQualityName = entity.getSMaterialQualityName();
        if (sMaterialQualityName != null) {
            stmt.bindString(8, sMaterialQualityName);
        }
 
        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(9, custId);
        }
 
        java.math.BigDecimal qty = entity.getQty();
        if (qty != null) {
            stmt.bindString(10, qtyConverter.toStr(qty));
        }
 
        java.math.BigDecimal pickQty = entity.getPickQty();
        if (pickQty != null) {
            stmt.bindString(11, pickQtyConverter.toStr(pickQty));
        }
 
        String proDate = entity.getProDate();
        if (proDate != null) {
            stmt.bindString(12, proDate);
        }
 
        Long packagerule = entity.getPackagerule();
        if (packagerule != null) {
            stmt.bindLong(13, packagerule);
        }
 
        String materialUnit = entity.getMaterialUnit();
        if (materialUnit != null) {
            stmt.bindString(14, materialUnit);
        }
 
        String allPickType = entity.getAllPickType();
        if (allPickType != null) {
            stmt.bindString(15, allPickType);
        }
        stmt.bindLong(16, entity.getShowType());
 
        String recommendPickUnit = entity.getRecommendPickUnit();
        if (recommendPickUnit != null) {
            stmt.bindString(17, recommendPickUnit);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first, so a NULL _id yields a null key rather than depending on what
        // getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PickItemDto readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so column n of this table
        // is read at offset + n. Each nullable column is tested with isNull, so SQL NULL becomes
        // Java null. SHOW_TYPE is read directly because the table forbids NULL there.
        PickItemDto entity = new PickItemDto(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pickitemId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // item
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // materialId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // extMaterialId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // materialName
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // sBatchPropertyId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sMaterialQuality
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sMaterialQualityName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // custId
            cursor.isNull(offset + 9) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 9)), // qty
            cursor.isNull(offset + 10) ? null : pickQtyConverter.toBigDecimal(cursor.getString(offset + 10)), // pickQty
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // proDate
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // packagerule
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // materialUnit
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // allPickType
            cursor.getInt(offset + 15), // showType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // recommendPickUnit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PickItemDto entity, int offset) {
        // Refreshes an existing instance in place, using the same column layout as the constructor
        // path above. All seventeen fields are overwritten, so a column that is now NULL clears
        // the matching field.
        entity.setPickitemId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMaterialId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExtMaterialId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMaterialName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSBatchPropertyId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSMaterialQuality(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSMaterialQualityName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCustId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The QTY text passes through the same converter that bindValues used to write it. A row
        // whose QTY is NULL gives a null qty, never a zero.
        entity.setQty(cursor.isNull(offset + 9) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 9)));
        entity.setPickQty(cursor.isNull(offset + 10) ? null : pickQtyConverter.toBigDecimal(cursor.getString(offset + 10)));
        entity.setProDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPackagerule(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setMaterialUnit(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAllPickType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setShowType(cursor.getInt(offset + 15));
        entity.setRecommendPickUnit(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PickItemDto entity, long rowId) {
        // After an insert, the new rowid becomes the entity's key. Because _id is INTEGER PRIMARY
        // KEY it holds the same value, so a later update or delete by key finds this row.
        entity.setPickitemId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PickItemDto entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getPickitemId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PickItemDto entity) {
        // True once the entity has an id, whether the caller set it before insert or
        // updateKeyAfterInsert set it afterwards.
        return entity.getPickitemId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this table may be updated, with the row located by
        // the id from getKey.
        return true;
    }
    
}
