/*
 * Maps WmReviewItemDto objects to rows of the WM_REVIEW_ITEM_DTO SQLite table for greenDAO, which
 * calls the methods here from its AbstractDao base. Writes go through one of the two bindValues
 * methods, which copy each non-null field into a prepared statement. Reads go through readKey and
 * the two readEntity methods, which take columns back by position relative to an offset. The
 * column order is fixed in four places that must agree: the Properties ordinals, the CREATE TABLE
 * list, the bind indexes and the cursor offsets. The three decimal quantities are kept as TEXT and
 * pass through BigDecimalConverter instances held by the DAO in both directions.
 */
package com.sylavik.k3.wms.dbentity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sylavik.k3.wms.util.BigDecimalConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WM_REVIEW_ITEM_DTO".
*/
public class WmReviewItemDtoDao extends AbstractDao<WmReviewItemDto, Long> {

    /**
     * Table name greenDAO uses in the SQL it generates; it matches the quoted literal in
     * createTable and dropTable, so a rename has to change all three.
     */
    public static final String TABLENAME = "WM_REVIEW_ITEM_DTO";

    /**
     * Properties of entity WmReviewItemDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor position that readEntity reads and is one less than the
         * bind index, so Id is ordinal 0 but bound at index 1. Only Id is flagged as the key, and
         * it maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DetailId = new Property(1, Long.class, "detailId", false, "DETAIL_ID");
        public final static Property PartnerId = new Property(2, String.class, "partnerId", false, "PARTNER_ID");
        public final static Property TypeId = new Property(3, String.class, "typeId", false, "TYPE_ID");
        public final static Property PickOrderId = new Property(4, String.class, "pickOrderId", false, "PICK_ORDER_ID");
        /**
         * GridId and Item are Integer in Java but sit in INTEGER columns; bindValues writes them
         * with bindLong and readEntity reads them with getInt, so they widen on write and narrow
         * on read.
         */
        public final static Property GridId = new Property(5, Integer.class, "gridId", false, "GRID_ID");
        public final static Property CarrierId = new Property(6, String.class, "carrierId", false, "CARRIER_ID");
        public final static Property CarrierName = new Property(7, String.class, "carrierName", false, "CARRIER_NAME");
        public final static Property CustId = new Property(8, String.class, "custId", false, "CUST_ID");
        public final static Property DoId = new Property(9, String.class, "doId", false, "DO_ID");
        public final static Property Item = new Property(10, Integer.class, "item", false, "ITEM");
        public final static Property OrderItemId = new Property(11, Long.class, "orderItemId", false, "ORDER_ITEM_ID");
        public final static Property MaterialQuality = new Property(12, String.class, "materialQuality", false, "MATERIAL_QUALITY");
        public final static Property MaterialId = new Property(13, String.class, "materialId", false, "MATERIAL_ID");
        public final static Property MaterialName = new Property(14, String.class, "materialName", false, "MATERIAL_NAME");
        public final static Property SpuCode = new Property(15, String.class, "spuCode", false, "SPU_CODE");
        public final static Property StockId = new Property(16, String.class, "stockId", false, "STOCK_ID");
        public final static Property StockName = new Property(17, String.class, "stockName", false, "STOCK_NAME");
        public final static Property WmBatchPropertyId = new Property(18, Long.class, "wmBatchPropertyId", false, "WM_BATCH_PROPERTY_ID");
        /**
         * Qty, CheckQty and LackQty are declared as String because their columns are TEXT; the
         * entity itself holds BigDecimal, and the conversion happens only in this DAO's bind and
         * read methods.
         */
        public final static Property Qty = new Property(19, String.class, "qty", false, "QTY");
        public final static Property CheckQty = new Property(20, String.class, "checkQty", false, "CHECK_QTY");
        public final static Property LackQty = new Property(21, String.class, "lackQty", false, "LACK_QTY");
        public final static Property State = new Property(22, String.class, "state", false, "STATE");
        public final static Property ExtMaterialId = new Property(23, String.class, "extMaterialId", false, "EXT_MATERIAL_ID");
    }

    /**
     * One converter per decimal column. bindValues calls toStr and readEntity calls toBigDecimal,
     * so the text written for a column is parsed back by the same converter.
     */
    private final BigDecimalConverter qtyConverter = new BigDecimalConverter();
    private final BigDecimalConverter checkQtyConverter = new BigDecimalConverter();
    private final BigDecimalConverter lackQtyConverter = new BigDecimalConverter();


    /**
     * Constructor without a session; greenDAO passes in the DaoConfig that carries this table's
     * metadata.
     */
    public WmReviewItemDtoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used when the DAO belongs to a DaoSession, which the base class keeps a
     * reference to.
     */
    public WmReviewItemDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when it is bound as NULL
        // and does not reuse the ids of deleted rows. The decimal quantities are TEXT columns
        // filled by the converters rather than REAL columns.
        db.execSQL("CREATE TABLE " + constraint + "\"WM_REVIEW_ITEM_DTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DETAIL_ID\" INTEGER," + // 1: detailId
                "\"PARTNER_ID\" TEXT," + // 2: partnerId
                "\"TYPE_ID\" TEXT," + // 3: typeId
                "\"PICK_ORDER_ID\" TEXT," + // 4: pickOrderId
                "\"GRID_ID\" INTEGER," + // 5: gridId
                "\"CARRIER_ID\" TEXT," + // 6: carrierId
                "\"CARRIER_NAME\" TEXT," + // 7: carrierName
                "\"CUST_ID\" TEXT," + // 8: custId
                "\"DO_ID\" TEXT," + // 9: doId
                "\"ITEM\" INTEGER," + // 10: item
                "\"ORDER_ITEM_ID\" INTEGER," + // 11: orderItemId
                "\"MATERIAL_QUALITY\" TEXT," + // 12: materialQuality
                "\"MATERIAL_ID\" TEXT," + // 13: materialId
                "\"MATERIAL_NAME\" TEXT," + // 14: materialName
                "\"SPU_CODE\" TEXT," + // 15: spuCode
                "\"STOCK_ID\" TEXT," + // 16: stockId
                "\"STOCK_NAME\" TEXT," + // 17: stockName
                "\"WM_BATCH_PROPERTY_ID\" INTEGER," + // 18: wmBatchPropertyId
                "\"QTY\" TEXT," + // 19: qty
                "\"CHECK_QTY\" TEXT," + // 20: checkQty
                "\"LACK_QTY\" TEXT," + // 21: lackQty
                "\"STATE\" TEXT," + // 22: state
                "\"EXT_MATERIAL_ID\" TEXT);"); // 23: extMaterialId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table succeeds; without it SQLite
        // reports an error for a table that is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WM_REVIEW_ITEM_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WmReviewItemDto entity) {
        // The statement is reused from one entity to the next, so old bindings must be cleared
        // first. Any parameter skipped below for a null field then stays NULL instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        // Index 1 is _id. A null id leaves it NULL, so on insert SQLite generates the key, and
        // updateKeyAfterInsert then copies it into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long detailId = entity.getDetailId();
        if (detailId != null) {
            stmt.bindLong(2, detailId);
        }
 
        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(3, partnerId);
        }
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(4, typeId);
        }
 
        String pickOrderId = entity.getPickOrderId();
        if (pickOrderId != null) {
            stmt.bindString(5, pickOrderId);
        }
 
        Integer gridId = entity.getGridId();
        if (gridId != null) {
            // The Integer is widened to long for binding; for example, gridId 7 is written as 7
            // into GRID_ID.
            stmt.bindLong(6, gridId);
        }
 
        String carrierId = entity.getCarrierId();
        if (carrierId != null) {
            stmt.bindString(7, carrierId);
        }
 
        String carrierName = entity.getCarrierName();
        if (carrierName != null) {
            stmt.bindString(8, carrierName);
        }
 
        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(9, custId);
        }
 
        String doId = entity.getDoId();
        if (doId != null) {
            stmt.bindString(10, doId);
        }
 
        Integer item = entity.getItem();
        if (item != null) {
            stmt.bindLong(11, item);
        }
 
        Long orderItemId = entity.getOrderItemId();
        if (orderItemId != null) {
            stmt.bindLong(12, orderItemId);
        }
 
        String materialQuality = entity.getMaterialQuality();
        if (materialQuality != null) {
            stmt.bindString(13, materialQuality);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(14, materialId);
        }
 
        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(15, materialName);
        }
 
        String spuCode = entity.getSpuCode();
        if (spuCode != null) {
            stmt.bindString(16, spuCode);
        }
 
        String stockId = entity.getStockId();
        if (stockId != null) {
            stmt.bindString(17, stockId);
        }
 
        String stockName = entity.getStockName();
        if (stockName != null) {
            stmt.bindString(18, stockName);
        }
 
        Long wmBatchPropertyId = entity.getWmBatchPropertyId();
        if (wmBatchPropertyId != null) {
            stmt.bindLong(19, wmBatchPropertyId);
        }
 
        // Decimals are bound as text produced by the converter. For qty, bind index 20 matches
        // Property ordinal 19 and cursor offset 19 in readEntity.
        java.math.BigDecimal qty = entity.getQty();
        if (qty != null) {
            stmt.bindString(20, qtyConverter.toStr(qty));
        }
 
        java.math.BigDecimal checkQty = entity.getCheckQty();
        if (checkQty != null) {
            stmt.bindString(21, checkQtyConverter.toStr(checkQty));
        }
 
        java.math.BigDecimal lackQty = entity.getLackQty();
        if (lackQty != null) {
            stmt.bindString(22, lackQtyConverter.toStr(lackQty));
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(23, state);
        }
 
        // Last parameter, index 24, matching the 24th column EXT_MATERIAL_ID. Adding a column
        // means extending this chain, the other bindValues, both readEntity methods and
        // createTable together.
        String extMaterialId = entity.getExtMaterialId();
        if (extMaterialId != null) {
            stmt.bindString(24, extMaterialId);
        }
    }

    /**
     * Same binding as the DatabaseStatement version but for a raw Android SQLiteStatement. The
     * base class may call either one, so the two must stay identical in index order and null
     * handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WmReviewItemDto entity) {
        // Cleared for the same reason as in the other overload, so null fields are not filled with
        // values left over from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long detailId = entity.getDetailId();
        if (detailId != null) {
            stmt.bindLong(2, detailId);
        }
 
        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(3, partnerId);
        }
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(4, typeId);
        }
 
        String pickOrderId = entity.getPickOrderId();
        if (pickOrderId != null) {
            stmt.bindString(5, pickOrderId);
        }
 
        Integer gridId = entity.getGridId();
        if (gridId != null) {
            stmt.bindLong(6, gridId);
        }
 
        String carrierId = entity.getCarrierId();
        if (carrierId != null) {
            stmt.bindString(7, carrierId);
        }
 
        String carrierName = entity.getCarrierName();
        if (carrierName != null) {
            stmt.bindString(8, carrierName);
        }
 
        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(9, custId);
        }
 
        String doId = entity.getDoId();
        if (doId != null) {
            stmt.bindString(10, doId);
        }
 
        Integer item = entity.getItem();
        if (item != null) {
            stmt.bindLong(11, item);
        }
 
        Long orderItemId = entity.getOrderItemId();
        if (orderItemId != null) {
            stmt.bindLong(12, orderItemId);
        }
 
        String materialQuality = entity.getMaterialQuality();
        if (materialQuality != null) {
            stmt.bindString(13, materialQuality);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(14, materialId);
        }
 
        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(15, materialName);
        }
 
        String spuCode = entity.getSpuCode();
        if (spuCode != null) {
            stmt.bindString(16, spuCode);
        }
 
        String stockId = entity.getStockId();
        if (stockId != null) {
            stmt.bindString(17, stockId);
        }
 
        String stockName = entity.getStockName();
        if (stockName != null) {
            stmt.bindString(18, stockName);
        }
 
        Long wmBatchPropertyId = entity.getWmBatchPropertyId();
        if (wmBatchPropertyId != null) {
            stmt.bindLong(19, wmBatchPropertyId);
        }
 
        // Uses the same converter instances as the other overload, so both paths write the same
        // text for a given BigDecimal.
        java.math.BigDecimal qty = entity.getQty();
        if (qty != null) {
            stmt.bindString(20, qtyConverter.toStr(qty));
        }
 
        java.math.BigDecimal checkQty = entity.getCheckQty();
        if (checkQty != null) {
            stmt.bindString(21, checkQtyConverter.toStr(checkQty));
        }
 
        java.math.BigDecimal lackQty = entity.getLackQty();
        if (lackQty != null) {
            stmt.bindString(22, lackQtyConverter.toStr(lackQty));
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(23, state);
        }
 
        String extMaterialId = entity.getExtMaterialId();
        if (extMaterialId != null) {
            stmt.bindString(24, extMaterialId);
        }
    }

    /**
     * Reads only the key column at offset and returns null when _id is NULL; with offset 0 that is
     * column 0 of the cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check comes first because getLong on a NULL column would give 0, which could
        // be mistaken for a real key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity through its all-fields constructor, whose parameter order must follow
     * the column order. offset is added to every index so the columns can sit inside a wider
     * cursor; with offset 3, id comes from column 3 and qty from column 22. Each column is checked
     * with isNull first, because getLong or getInt on NULL returns 0 and would blur the difference
     * between absent and zero.
     */
    @Override
    public WmReviewItemDto readEntity(Cursor cursor, int offset) {
        WmReviewItemDto entity = new WmReviewItemDto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // detailId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // partnerId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // typeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pickOrderId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // gridId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // carrierId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // carrierName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // custId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // doId
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // item
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // orderItemId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // materialQuality
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // materialId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // materialName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // spuCode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // stockId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // stockName
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // wmBatchPropertyId
            cursor.isNull(offset + 19) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 19)), // qty
            cursor.isNull(offset + 20) ? null : checkQtyConverter.toBigDecimal(cursor.getString(offset + 20)), // checkQty
            cursor.isNull(offset + 21) ? null : lackQtyConverter.toBigDecimal(cursor.getString(offset + 21)), // lackQty
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // state
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // extMaterialId
        );
        // qty, checkQty and lackQty are parsed from text only when the column is not NULL, so this
        // method never passes a null string to the converters.
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place, using the same column layout as the constructor-based
     * readEntity. Every setter is called, so a NULL column overwrites a value already set with
     * null rather than leaving it alone.
     */
    @Override
    public void readEntity(Cursor cursor, WmReviewItemDto entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDetailId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPartnerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPickOrderId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGridId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCarrierId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCarrierName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCustId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDoId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // ITEM is read with getInt. Values written from the Integer field always fit, since
        // bindValues only widened them.
        entity.setItem(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setOrderItemId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setMaterialQuality(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMaterialId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMaterialName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSpuCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStockId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStockName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWmBatchPropertyId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        // Decimal text from columns 19 to 21, counted from offset, goes through the matching
        // converter before the setter is called.
        entity.setQty(cursor.isNull(offset + 19) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 19)));
        entity.setCheckQty(cursor.isNull(offset + 20) ? null : checkQtyConverter.toBigDecimal(cursor.getString(offset + 20)));
        entity.setLackQty(cursor.isNull(offset + 21) ? null : lackQtyConverter.toBigDecimal(cursor.getString(offset + 21)));
        entity.setState(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setExtMaterialId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /**
     * Called after an insert with the row id SQLite returned. Because _id is an INTEGER PRIMARY
     * KEY, the row id is that same value, so writing it into the entity makes later updates and
     * deletes by key reach the inserted row.
     */
    @Override
    protected final Long updateKeyAfterInsert(WmReviewItemDto entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Handles a null entity by returning a null key instead of throwing.
     */
    @Override
    public Long getKey(WmReviewItemDto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so callers must pass a non-null entity. It
     * returns true once an id has been assigned, either by the caller or by updateKeyAfterInsert.
     */
    @Override 
    public boolean hasKey(WmReviewItemDto entity) {
        return entity.getId() != null;
    }

    /**
     * Always true, telling the base class that entities of this type carry a settable key that it
     * may update.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
