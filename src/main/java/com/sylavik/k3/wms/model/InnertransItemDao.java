/*
 * Maps InnertransItem objects to and from rows of the SQLite table INNERTRANS_ITEM through
 * greenDAO's AbstractDao, with the Long keyId as primary key. Properties fixes an ordinal for each
 * of the 26 fields, and the same ordering is followed by the DDL in createTable, by the 1-based
 * parameters in both bindValues overloads and by the offset-relative cursor reads in both
 * readEntity methods. Nullable fields are written as NULL by leaving their parameter unbound after
 * clearBindings, and are read back as null. The BigDecimal qty passes through the shared
 * qtyConverter in both directions and is stored as TEXT, while the two boolean flags are stored as
 * 0 or 1. After an insert, updateKeyAfterInsert copies the new row id into keyId, which getKey and
 * hasKey then report.
 */
package com.sylavik.k3.wms.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sylavik.k3.wms.dbentity.DaoSession;
import com.sylavik.k3.wms.util.BigDecimalConverter;

import java.math.BigDecimal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "INNERTRANS_ITEM".
*/
public class InnertransItemDao extends AbstractDao<InnertransItem, Long> {

    /**
     * createTable and dropTable write the table name out literally rather than reading this
     * constant, so a rename has to change all three places together.
     */
    public static final String TABLENAME = "INNERTRANS_ITEM";

    /**
     * Properties of entity InnertransItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal: it equals the column position counted from
         * offset in readEntity and is one less than the parameter index in bindValues. KeyId is
         * the only property flagged as primary key and maps to _id. Inserting or reordering a
         * property shifts every later index in createTable, both bindValues overloads and both
         * readEntity methods.
         */
        public final static Property KeyId = new Property(0, Long.class, "keyId", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property ItoId = new Property(2, String.class, "itoId", false, "ITO_ID");
        public final static Property ToItemId = new Property(3, Long.class, "toItemId", false, "TO_ITEM_ID");
        public final static Property PlaceId = new Property(4, String.class, "placeId", false, "PLACE_ID");
        public final static Property ContainerId = new Property(5, String.class, "containerId", false, "CONTAINER_ID");
        public final static Property Item = new Property(6, Integer.class, "item", false, "ITEM");
        public final static Property IoFlag = new Property(7, String.class, "ioFlag", false, "IO_FLAG");
        public final static Property MaterialId = new Property(8, String.class, "materialId", false, "MATERIAL_ID");
        public final static Property ExtMaterialId = new Property(9, String.class, "extMaterialId", false, "EXT_MATERIAL_ID");
        public final static Property MaterialName = new Property(10, String.class, "materialName", false, "MATERIAL_NAME");
        public final static Property StockId = new Property(11, String.class, "stockId", false, "STOCK_ID");
        public final static Property StockName = new Property(12, String.class, "stockName", false, "STOCK_NAME");
        public final static Property State = new Property(13, String.class, "state", false, "STATE");
        public final static Property MaterialQuality = new Property(14, String.class, "materialQuality", false, "MATERIAL_QUALITY");
        /**
         * Declared with the stored type String to match the TEXT column, while the entity itself
         * holds a BigDecimal that passes through qtyConverter on every write and read.
         */
        public final static Property Qty = new Property(15, String.class, "qty", false, "QTY");
        public final static Property ToQty = new Property(16, Integer.class, "toQty", false, "TO_QTY");
        public final static Property BatchCode = new Property(17, String.class, "batchCode", false, "BATCH_CODE");
        public final static Property ProjectCode = new Property(18, String.class, "projectCode", false, "PROJECT_CODE");
        public final static Property ProDate = new Property(19, String.class, "proDate", false, "PRO_DATE");
        public final static Property ExpDate = new Property(20, String.class, "expDate", false, "EXP_DATE");
        public final static Property SupplierId = new Property(21, String.class, "supplierId", false, "SUPPLIER_ID");
        public final static Property OrderId = new Property(22, String.class, "orderId", false, "ORDER_ID");
        public final static Property CustId = new Property(23, String.class, "custId", false, "CUST_ID");
        /**
         * These two flags are primitive booleans, so the entity cannot hold null for them, and
         * they map to the only NOT NULL columns in the table.
         */
        public final static Property IfShowProdate = new Property(24, boolean.class, "ifShowProdate", false, "IF_SHOW_PRODATE");
        public final static Property IfShowOrderNum = new Property(25, boolean.class, "ifShowOrderNum", false, "IF_SHOW_ORDER_NUM");
    }

    /**
     * A single converter instance serves both directions for qty: toStr when binding and
     * toBigDecimal when reading. This class calls it only for non-null values; a NULL column or a
     * null field is handled before the converter is reached.
     */
    private final BigDecimalConverter qtyConverter = new BigDecimalConverter();

    public InnertransItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but also hands a DaoSession to AbstractDao.
     */
    public InnertransItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running
        // it against a database that already has the table does nothing instead of failing with an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Properties ordinal order, 0 to 25. Every column except the last
        // two accepts NULL, and the null-skipping binds below depend on that; _id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, so SQLite assigns a value when the bound key is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INNERTRANS_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: keyId
                "\"ID\" INTEGER," + // 1: id
                "\"ITO_ID\" TEXT," + // 2: itoId
                "\"TO_ITEM_ID\" INTEGER," + // 3: toItemId
                "\"PLACE_ID\" TEXT," + // 4: placeId
                "\"CONTAINER_ID\" TEXT," + // 5: containerId
                "\"ITEM\" INTEGER," + // 6: item
                "\"IO_FLAG\" TEXT," + // 7: ioFlag
                "\"MATERIAL_ID\" TEXT," + // 8: materialId
                "\"EXT_MATERIAL_ID\" TEXT," + // 9: extMaterialId
                "\"MATERIAL_NAME\" TEXT," + // 10: materialName
                "\"STOCK_ID\" TEXT," + // 11: stockId
                "\"STOCK_NAME\" TEXT," + // 12: stockName
                "\"STATE\" TEXT," + // 13: state
                "\"MATERIAL_QUALITY\" TEXT," + // 14: materialQuality
                "\"QTY\" TEXT," + // 15: qty
                "\"TO_QTY\" INTEGER," + // 16: toQty
                "\"BATCH_CODE\" TEXT," + // 17: batchCode
                "\"PROJECT_CODE\" TEXT," + // 18: projectCode
                "\"PRO_DATE\" TEXT," + // 19: proDate
                "\"EXP_DATE\" TEXT," + // 20: expDate
                "\"SUPPLIER_ID\" TEXT," + // 21: supplierId
                "\"ORDER_ID\" TEXT," + // 22: orderId
                "\"CUST_ID\" TEXT," + // 23: custId
                "\"IF_SHOW_PRODATE\" INTEGER NOT NULL ," + // 24: ifShowProdate
                "\"IF_SHOW_ORDER_NUM\" INTEGER NOT NULL );"); // 25: ifShowOrderNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; true turns
        // that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INNERTRANS_ITEM\"";
        db.execSQL(sql);
    }

    /**
     * Fills all 26 parameters of a prepared statement from the entity. SQLite parameters are
     * 1-based, so each index is the property ordinal plus one: Qty has ordinal 15 and binds at 16,
     * and IfShowOrderNum has ordinal 25 and binds at 26.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, InnertransItem entity) {
        // Statements are reused, so clearing is needed first: without it, a parameter skipped for
        // a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        // A null keyId leaves parameter 1 as NULL, which makes SQLite generate a new _id on
        // insert; a non-null keyId is written as given.
        Long keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(1, keyId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String itoId = entity.getItoId();
        if (itoId != null) {
            stmt.bindString(3, itoId);
        }
 
        Long toItemId = entity.getToItemId();
        if (toItemId != null) {
            stmt.bindLong(4, toItemId);
        }
 
        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(5, placeId);
        }
 
        String containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.bindString(6, containerId);
        }
 
        // The Integer is widened to long for bindLong, and readEntity narrows it back with getInt.
        Integer item = entity.getItem();
        if (item != null) {
            stmt.bindLong(7, item);
        }
 
        String ioFlag = entity.getIoFlag();
        if (ioFlag != null) {
            stmt.bindString(8, ioFlag);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(9, materialId);
        }
 
        String extMaterialId = entity.getExtMaterialId();
        if (extMaterialId != null) {
            stmt.bindString(10, extMaterialId);
        }
 
        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(11, materialName);
        }
 
        String stockId = entity.getStockId();
        if (stockId != null) {
            stmt.bindString(12, stockId);
        }
 
        String stockName = entity.getStockName();
        if (stockName != null) {
            stmt.bindString(13, stockName);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(14, state);
        }
 
        String materialQuality = entity.getMaterialQuality();
        if (materialQuality != null) {
            stmt.bindString(15, materialQuality);
        }
 
        // The value is written as the converter's string into the TEXT column, so any SQL ordering
        // or comparison on QTY works on that text rather than on numbers.
        BigDecimal qty = entity.getQty();
        if (qty != null) {
            stmt.bindString(16, qtyConverter.toStr(qty));
        }
 
        Integer toQty = entity.getToQty();
        if (toQty != null) {
            stmt.bindLong(17, toQty);
        }
 
        String batchCode = entity.getBatchCode();
        if (batchCode != null) {
            stmt.bindString(18, batchCode);
        }
 
        String projectCode = entity.getProjectCode();
        if (projectCode != null) {
            stmt.bindString(19, projectCode);
        }
 
        String proDate = entity.getProDate();
        if (proDate != null) {
            stmt.bindString(20, proDate);
        }
 
        String expDate = entity.getExpDate();
        if (expDate != null) {
            stmt.bindString(21, expDate);
        }
 
        String supplierId = entity.getSupplierId();
        if (supplierId != null) {
            stmt.bindString(22, supplierId);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(23, orderId);
        }
 
        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(24, custId);
        }
        // Both flags are bound on every call, true as 1 and false as 0, so the NOT NULL columns
        // always get a value whatever the other fields hold.
        stmt.bindLong(25, entity.getIfShowProdate() ? 1L: 0L);
        stmt.bindLong(26, entity.getIfShowOrderNum() ? 1L: 0L);
    }

    /**
     * Binds the same values at the same indexes for Android's own SQLiteStatement. Any change to a
     * column has to be made the same way in both overloads, or the two statement paths will store
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InnertransItem entity) {
        stmt.clearBindings();

        Long keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(1, keyId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String itoId = entity.getItoId();
        if (itoId != null) {
            stmt.bindString(3, itoId);
        }
 
        Long toItemId = entity.getToItemId();
        if (toItemId != null) {
            stmt.bindLong(4, toItemId);
        }
 
        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(5, placeId);
        }
 
        String containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.bindString(6, containerId);
        }
 
        Integer item = entity.getItem();
        if (item != null) {
            stmt.bindLong(7, item);
        }
 
        String ioFlag = entity.getIoFlag();
        if (ioFlag != null) {
            stmt.bindString(8, ioFlag);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(9, materialId);
        }
 
        String extMaterialId = entity.getExtMaterialId();
        if (extMaterialId != null) {
            stmt.bindString(10, extMaterialId);
        }
 
        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(11, materialName);
        }
 
        String stockId = entity.getStockId();
        if (stockId != null) {
            stmt.bindString(12, stockId);
        }
 
        String stockName = entity.getStockName();
        if (stockName != null) {
            stmt.bindString(13, stockName);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(14, state);
        }
 
        String materialQuality = entity.getMaterialQuality();
        if (materialQuality != null) {
            stmt.bindString(15, materialQuality);
        }
 
        BigDecimal qty = entity.getQty();
        if (qty != null) {
            stmt.bindString(16, qtyConverter.toStr(qty));
        }
 
        Integer toQty = entity.getToQty();
        if (toQty != null) {
            stmt.bindLong(17, toQty);
        }
 
        String batchCode = entity.getBatchCode();
        if (batchCode != null) {
            stmt.bindString(18, batchCode);
        }
 
        String projectCode = entity.getProjectCode();
        if (projectCode != null) {
            stmt.bindString(19, projectCode);
        }
 
        String proDate = entity.getProDate();
        if (proDate != null) {
            stmt.bindString(20, proDate);
        }
 
        String expDate = entity.getExpDate();
        if (expDate != null) {
            stmt.bindString(21, expDate);
        }
 
        String supplierId = entity.getSupplierId();
        if (supplierId != null) {
            stmt.bindString(22, supplierId);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(23, orderId);
        }
 
        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(24, custId);
        }
        stmt.bindLong(25, entity.getIfShowProdate() ? 1L: 0L);
        stmt.bindLong(26, entity.getIfShowOrderNum() ? 1L: 0L);
    }

    /**
     * Reads only the _id column at offset. A NULL column gives null, not the 0 that getLong would
     * return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InnertransItem readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset, where column offset+n holds
        // ordinal n; with offset 3, for example, keyId comes from column 3 and the qty text from
        // column 18. Nullable columns turn into null rather than 0, qty text is turned back into a
        // BigDecimal through qtyConverter.toBigDecimal, and the flags are read with getShort,
        // where any nonzero value counts as true, so a stored 2 also reads as true.
        InnertransItem entity = new InnertransItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // keyId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // itoId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // toItemId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // placeId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // containerId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // item
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ioFlag
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // materialId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // extMaterialId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // materialName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // stockId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // stockName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // state
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // materialQuality
            cursor.isNull(offset + 15) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 15)), // qty
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // toQty
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // batchCode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // projectCode
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // proDate
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // expDate
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // supplierId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // orderId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // custId
            cursor.getShort(offset + 24) != 0, // ifShowProdate
            cursor.getShort(offset + 25) != 0 // ifShowOrderNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InnertransItem entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the
        // constructor-based readEntity. Every field is overwritten, so a field whose column is
        // NULL is set to null, not left at its earlier value.
        entity.setKeyId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setItoId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToItemId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPlaceId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContainerId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItem(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIoFlag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMaterialId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExtMaterialId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMaterialName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStockId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStockName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setState(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMaterialQuality(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Same qty conversion as in the constructor-based read. NULL is checked before the
        // converter is called, so it never receives null.
        entity.setQty(cursor.isNull(offset + 15) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 15)));
        entity.setToQty(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setBatchCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setProjectCode(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setProDate(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setExpDate(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSupplierId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOrderId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCustId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Both flags are read without a null check, which relies on the NOT NULL constraint on
        // their columns; 0 gives false and any other value gives true.
        entity.setIfShowProdate(cursor.getShort(offset + 24) != 0);
        entity.setIfShowOrderNum(cursor.getShort(offset + 25) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InnertransItem entity, long rowId) {
        // Receives the row id SQLite reports after an insert. Because _id is an INTEGER PRIMARY
        // KEY, that id is also the _id value, so copying it into keyId lets later updates and
        // deletes find the row. For example, an entity inserted with keyId null that lands as row
        // 7 leaves with keyId 7.
        entity.setKeyId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(InnertransItem entity) {
        // A null entity yields a null key instead of a NullPointerException; otherwise the key is
        // keyId, which stays null until the entity is inserted or given an id.
        if(entity != null) {
            return entity.getKeyId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(InnertransItem entity) {
        // True once keyId is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getKeyId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that instances of this entity can be changed, which matches
        // updateKeyAfterInsert writing the key back and the in-place readEntity overwriting an
        // existing object's fields.
        return true;
    }
    
}
