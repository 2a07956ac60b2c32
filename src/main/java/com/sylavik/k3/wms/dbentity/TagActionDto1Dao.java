/*
 * greenDAO mapping between TagActionDto1 objects and the TAG_ACTION_DTO1 SQLite table. The static
 * createTable and dropTable methods manage the schema. The two bindValues overloads turn an entity
 * into statement parameters 1 to 20, and readKey and the readEntity methods turn a cursor row back
 * into an entity. The Properties ordinals, the CREATE TABLE column order, the bind positions
 * (ordinal plus one) and the cursor offsets all follow one ordering, so adding or moving a column
 * means changing each of them together. The key is the caller-supplied text uuid; nothing here
 * derives it from the row id.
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
 * DAO for table "TAG_ACTION_DTO1".
*/
public class TagActionDto1Dao extends AbstractDao<TagActionDto1, String> {

    /**
     * Must agree with the quoted table name that createTable and dropTable repeat as literals.
     */
    public static final String TABLENAME = "TAG_ACTION_DTO1";

    /**
     * Properties of entity TagActionDto1.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. Only Uuid is flagged as key. The ordinal is the cursor offset that
         * readEntity adds and one less than the bind position: for example, StockId has ordinal 9,
         * is read at offset + 9 and is bound at position 10.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property CustId = new Property(1, String.class, "custId", false, "CUST_ID");
        public final static Property PartnerId = new Property(2, String.class, "partnerId", false, "PARTNER_ID");
        public final static Property HouseId = new Property(3, String.class, "houseId", false, "HOUSE_ID");
        public final static Property OrderId = new Property(4, String.class, "orderId", false, "ORDER_ID");
        public final static Property CustOrdertypeId = new Property(5, String.class, "custOrdertypeId", false, "CUST_ORDERTYPE_ID");
        public final static Property ColumnNum = new Property(6, Integer.class, "columnNum", false, "COLUMN_NUM");
        /**
         * Declared Boolean, but its column is INTEGER because SQLite has no boolean type; see the
         * 1/0 mapping in bindValues.
         */
        public final static Property IoFlag = new Property(7, Boolean.class, "ioFlag", false, "IO_FLAG");
        public final static Property Item = new Property(8, Integer.class, "item", false, "ITEM");
        public final static Property StockId = new Property(9, String.class, "stockId", false, "STOCK_ID");
        public final static Property MaterialId = new Property(10, String.class, "materialId", false, "MATERIAL_ID");
        public final static Property BatchCode = new Property(11, String.class, "batchCode", false, "BATCH_CODE");
        public final static Property PlaceId = new Property(12, String.class, "placeId", false, "PLACE_ID");
        public final static Property ContainerId = new Property(13, String.class, "containerId", false, "CONTAINER_ID");
        public final static Property TagCode = new Property(14, String.class, "tagCode", false, "TAG_CODE");
        public final static Property TagCode02 = new Property(15, String.class, "tagCode02", false, "TAG_CODE02");
        public final static Property TagCode03 = new Property(16, String.class, "tagCode03", false, "TAG_CODE03");
        public final static Property TagCode04 = new Property(17, String.class, "tagCode04", false, "TAG_CODE04");
        public final static Property TagCode05 = new Property(18, String.class, "tagCode05", false, "TAG_CODE05");
        /**
         * Last ordinal. A new column would take ordinal 20, bind position 21 and offset + 20.
         */
        public final static Property ToItemId = new Property(19, Long.class, "toItemId", false, "TO_ITEM_ID");
    }



    /**
     * Builds the DAO without a session. The second constructor also hands the DaoSession to
     * AbstractDao.
     */
    public TagActionDto1Dao(DaoConfig config) {
        super(config);
    }
    
    public TagActionDto1Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists. With false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UUID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects an insert whose uuid is null and
        // rejects a second row with the same uuid on a plain insert. Every other column accepts
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TAG_ACTION_DTO1\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"CUST_ID\" TEXT," + // 1: custId
                "\"PARTNER_ID\" TEXT," + // 2: partnerId
                "\"HOUSE_ID\" TEXT," + // 3: houseId
                "\"ORDER_ID\" TEXT," + // 4: orderId
                "\"CUST_ORDERTYPE_ID\" TEXT," + // 5: custOrdertypeId
                "\"COLUMN_NUM\" INTEGER," + // 6: columnNum
                "\"IO_FLAG\" INTEGER," + // 7: ioFlag
                "\"ITEM\" INTEGER," + // 8: item
                "\"STOCK_ID\" TEXT," + // 9: stockId
                "\"MATERIAL_ID\" TEXT," + // 10: materialId
                "\"BATCH_CODE\" TEXT," + // 11: batchCode
                "\"PLACE_ID\" TEXT," + // 12: placeId
                "\"CONTAINER_ID\" TEXT," + // 13: containerId
                "\"TAG_CODE\" TEXT," + // 14: tagCode
                "\"TAG_CODE02\" TEXT," + // 15: tagCode02
                "\"TAG_CODE03\" TEXT," + // 16: tagCode03
                "\"TAG_CODE04\" TEXT," + // 17: tagCode04
                "\"TAG_CODE05\" TEXT," + // 18: tagCode05
                "\"TO_ITEM_ID\" INTEGER);"); // 19: toItemId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error instead of being
        // ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAG_ACTION_DTO1\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TagActionDto1 entity) {
        // Statements are reused across entities, so earlier bindings are cleared first. A null
        // field then leaves its parameter unbound, which SQLite treats as NULL. Without the clear,
        // a null field would keep the previous entity's value.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            // Position 1 is the UUID column: Properties ordinal 0 plus one.
            stmt.bindString(1, uuid);
        }
 
        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(2, custId);
        }
 
        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(3, partnerId);
        }
 
        String houseId = entity.getHouseId();
        if (houseId != null) {
            stmt.bindString(4, houseId);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(5, orderId);
        }
 
        String custOrdertypeId = entity.getCustOrdertypeId();
        if (custOrdertypeId != null) {
            stmt.bindString(6, custOrdertypeId);
        }
 
        Integer columnNum = entity.getColumnNum();
        if (columnNum != null) {
            // The Integer is unboxed and widened to long, because bindLong is the only integer
            // binder.
            stmt.bindLong(7, columnNum);
        }
 
        Boolean ioFlag = entity.getIoFlag();
        if (ioFlag != null) {
            // Stored as 1 or 0. Both readEntity methods reverse this with getShort(...) != 0.
            stmt.bindLong(8, ioFlag ? 1L: 0L);
        }
 
        Integer item = entity.getItem();
        if (item != null) {
            stmt.bindLong(9, item);
        }
 
        String stockId = entity.getStockId();
        if (stockId != null) {
            stmt.bindString(10, stockId);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(11, materialId);
        }
 
        String batchCode = entity.getBatchCode();
        if (batchCode != null) {
            stmt.bindString(12, batchCode);
        }
 
        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(13, placeId);
        }
 
        String containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.bindString(14, containerId);
        }
 
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(15, tagCode);
        }
 
        String tagCode02 = entity.getTagCode02();
        if (tagCode02 != null) {
            stmt.bindString(16, tagCode02);
        }
 
        String tagCode03 = entity.getTagCode03();
        if (tagCode03 != null) {
            stmt.bindString(17, tagCode03);
        }
 
        String tagCode04 = entity.getTagCode04();
        if (tagCode04 != null) {
            stmt.bindString(18, tagCode04);
        }
 
        String tagCode05 = entity.getTagCode05();
        if (tagCode05 != null) {
            stmt.bindString(19, tagCode05);
        }
 
        Long toItemId = entity.getToItemId();
        if (toItemId != null) {
            // Position 20 is the last parameter and matches TO_ITEM_ID, ordinal 19.
            stmt.bindLong(20, toItemId);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but on Android's SQLiteStatement. The
     * two bodies have to stay identical, or rows written through one path would differ from rows
     * written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TagActionDto1 entity) {
        // Cleared for the same reason as in the other overload: a null field must not inherit a
        // parameter left from the previous entity.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(2, custId);
        }
 
        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(3, partnerId);
        }
 
        String houseId = entity.getHouseId();
        if (houseId != null) {
            stmt.bindString(4, houseId);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(5, orderId);
        }
 
        String custOrdertypeId = entity.getCustOrdertypeId();
        if (custOrdertypeId != null) {
            stmt.bindString(6, custOrdertypeId);
        }
 
        Integer columnNum = entity.getColumnNum();
        if (columnNum != null) {
            stmt.bindLong(7, columnNum);
        }
 
        Boolean ioFlag = entity.getIoFlag();
        if (ioFlag != null) {
            stmt.bindLong(8, ioFlag ? 1L: 0L);
        }
 
        Integer item = entity.getItem();
        if (item != null) {
            stmt.bindLong(9, item);
        }
 
        String stockId = entity.getStockId();
        if (stockId != null) {
            stmt.bindString(10, stockId);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(11, materialId);
        }
 
        String batchCode = entity.getBatchCode();
        if (batchCode != null) {
            stmt.bindString(12, batchCode);
        }
 
        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(13, placeId);
        }
 
        String containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.bindString(14, containerId);
        }
 
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(15, tagCode);
        }
 
        String tagCode02 = entity.getTagCode02();
        if (tagCode02 != null) {
            stmt.bindString(16, tagCode02);
        }
 
        String tagCode03 = entity.getTagCode03();
        if (tagCode03 != null) {
            stmt.bindString(17, tagCode03);
        }
 
        String tagCode04 = entity.getTagCode04();
        if (tagCode04 != null) {
            stmt.bindString(18, tagCode04);
        }
 
        String tagCode05 = entity.getTagCode05();
        if (tagCode05 != null) {
            stmt.bindString(19, tagCode05);
        }
 
        Long toItemId = entity.getToItemId();
        if (toItemId != null) {
            stmt.bindLong(20, toItemId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is always at
        // offset + 0. A NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TagActionDto1 readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before it is read, because getString, getInt or
        // getLong on a NULL column does not give null. For example, a row whose ITEM is NULL
        // yields item null, not 0. Arguments are passed in constructor order, offset + 0 to offset
        // + 19.
        TagActionDto1 entity = new TagActionDto1( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // custId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // partnerId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // houseId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orderId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // custOrdertypeId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // columnNum
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // ioFlag
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // item
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // stockId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // materialId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // batchCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // placeId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // containerId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tagCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tagCode02
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tagCode03
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tagCode04
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tagCode05
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19) // toItemId
        );
        // A new instance is returned on each call; no cached entity is reused here.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TagActionDto1 entity, int offset) {
        // Overwrites every field of an existing instance, the uuid included, from the row at
        // offset. A NULL column sets its field to null instead of leaving the old value.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCustId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPartnerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHouseId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustOrdertypeId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setColumnNum(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        // NULL gives null, 0 gives false, and any other stored number gives true.
        entity.setIoFlag(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setItem(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStockId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMaterialId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBatchCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPlaceId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setContainerId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTagCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTagCode02(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTagCode03(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTagCode04(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTagCode05(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setToItemId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TagActionDto1 entity, long rowId) {
        // The SQLite rowId is ignored. The key is the uuid the entity already carries, returned
        // unchanged.
        return entity.getUuid();
    }
    
    @Override
    public String getKey(TagActionDto1 entity) {
        // Accepts null and returns null for it, so callers may pass an absent entity.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TagActionDto1 entity) {
        // Unlike getKey, this dereferences entity directly, so entity must not be null. It reports
        // false for an entity whose uuid has not been set yet.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that TagActionDto1 instances are mutable and may be changed in place
        // rather than only replaced.
        return true;
    }
    
}
