/*
 * Maps WmBoxItem objects to and from rows of the SQLite table WM_BOX_ITEM through greenDAO's
 * AbstractDao, keyed by the autoincrement _id column held in autoId. Writes go through bindValues,
 * which fills a prepared statement by 1-based position, and reads go through readEntity, which
 * takes the same 27 columns by 0-based cursor offset. Both must therefore follow the column order
 * that createTable declares and Properties numbers. The two BigDecimal quantities travel as text
 * through a BigDecimalConverter, and the Boolean delete flag as an integer 1 or 0. After an insert
 * the new row id is written back into the entity, and a lazily built, per-thread query lists the
 * items whose W_ID equals a given value.
 */
package com.sylavik.k3.wms.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sylavik.k3.wms.dbentity.DaoSession;
import com.sylavik.k3.wms.util.BigDecimalConverter;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Keyed by the Long autoId, not by the separate nullable id field, so lookups and deletes by key
 * address the _id column.
 */
public class WmBoxItemDao extends AbstractDao<WmBoxItem, Long> {

    /**
     * The SQL in createTable and dropTable writes the table name out literally, so changing this
     * constant alone would not rename the table.
     */
    public static final String TABLENAME = "WM_BOX_ITEM";
    /**
     * Converts inQty between BigDecimal and the TEXT held in IN_QTY; it is used by both bindValues
     * overloads and both readEntity methods.
     */
    private final BigDecimalConverter inQtyConverter = new BigDecimalConverter();
    /**
     * Converts qty between BigDecimal and the TEXT held in QTY, on the same write and read paths
     * as inQtyConverter.
     */
    private final BigDecimalConverter qtyConverter = new BigDecimalConverter();
    /**
     * Cached relation query, null until the first call to _queryPallentBox_BoxItems builds it
     * under a lock on this DAO; after that it is reused as a template for every call.
     */
    private Query<WmBoxItem> pallentBox_BoxItemsQuery;

    public WmBoxItemDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when the DAO belongs to a DaoSession; the session is handed up to AbstractDao together
     * with the config.
     */
    public WmBoxItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes positions everywhere else: the n-th column is bound at statement
        // index n and read at cursor offset n - 1, so QTY, the ninth column, is bound at 9 and
        // read at offset + 8. As INTEGER PRIMARY KEY AUTOINCREMENT, _id is the SQLite row id, and
        // ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"WM_BOX_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"ID\" INTEGER," + // 1: id
                "\"W_ID\" TEXT," + // 2: wId
                "\"SERVICE_NAME\" TEXT," + // 3: serviceName
                "\"ORDER_ID\" TEXT," + // 4: orderId
                "\"DO_ID\" TEXT," + // 5: doId
                "\"IN_QTY\" TEXT," + // 6: inQty
                "\"IN_QTY_STR\" TEXT," + // 7: inQtyStr
                "\"QTY\" TEXT," + // 8: qty
                "\"STOCK_ID\" TEXT," + // 9: stockId
                "\"MATERIAL_NAME\" TEXT," + // 10: materialName
                "\"MATERIAL_ID\" TEXT," + // 11: materialId
                "\"CUST_MATERIAL_ID\" TEXT," + // 12: custMaterialId
                "\"HOUSE_ID\" TEXT," + // 13: houseId
                "\"PARTNER_ID\" TEXT," + // 14: partnerId
                "\"CUST_ID\" TEXT," + // 15: custId
                "\"BOX_ID\" TEXT," + // 16: boxId
                "\"DO_ITEM_DETAIL_ID\" INTEGER," + // 17: doItemDetailId
                "\"ITEM\" INTEGER," + // 18: item
                "\"SPU_CODE\" TEXT," + // 19: spuCode
                "\"CREATOR\" TEXT," + // 20: creator
                "\"CREATE_TIME\" TEXT," + // 21: createTime
                "\"MODIFIER\" TEXT," + // 22: modifier
                "\"MODIFY_TIME\" TEXT," + // 23: modifyTime
                "\"IP_ADDRESS\" TEXT," + // 24: ipAddress
                "\"VERSION_NUM\" INTEGER," + // 25: versionNum
                "\"DEL_FLAG\" INTEGER);"); // 26: delFlag
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false, dropping a table that
        // does not exist fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WM_BOX_ITEM\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database abstraction;
     * it must bind the same columns at the same positions as the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WmBoxItem entity) {
        // Resets every parameter to NULL first, because statements are reused and a null field is
        // simply not bound; without this a null field would keep the previous entity's value at
        // that position.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        // A null autoId leaves position 1 NULL, which makes SQLite assign the next row id on
        // insert.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        String wId = entity.getWId();
        if (wId != null) {
            stmt.bindString(3, wId);
        }

        String serviceName = entity.getServiceName();
        if (serviceName != null) {
            stmt.bindString(4, serviceName);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(5, orderId);
        }

        String doId = entity.getDoId();
        if (doId != null) {
            stmt.bindString(6, doId);
        }

        BigDecimal inQty = entity.getInQty();
        // Bound as the converter's text, not as a number, since IN_QTY is a TEXT column; a null
        // quantity leaves the column NULL without calling the converter.
        if (inQty != null) {
            stmt.bindString(7, inQtyConverter.toStr(inQty));
        }

        String inQtyStr = entity.getInQtyStr();
        if (inQtyStr != null) {
            stmt.bindString(8, inQtyStr);
        }

        BigDecimal qty = entity.getQty();
        if (qty != null) {
            stmt.bindString(9, qtyConverter.toStr(qty));
        }

        String stockId = entity.getStockId();
        if (stockId != null) {
            stmt.bindString(10, stockId);
        }

        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(11, materialName);
        }

        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(12, materialId);
        }

        String custMaterialId = entity.getCustMaterialId();
        if (custMaterialId != null) {
            stmt.bindString(13, custMaterialId);
        }

        String houseId = entity.getHouseId();
        if (houseId != null) {
            stmt.bindString(14, houseId);
        }

        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(15, partnerId);
        }

        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(16, custId);
        }

        String boxId = entity.getBoxId();
        if (boxId != null) {
            stmt.bindString(17, boxId);
        }

        Long doItemDetailId = entity.getDoItemDetailId();
        if (doItemDetailId != null) {
            stmt.bindLong(18, doItemDetailId);
        }

        Integer item = entity.getItem();
        if (item != null) {
            stmt.bindLong(19, item);
        }

        String spuCode = entity.getSpuCode();
        if (spuCode != null) {
            stmt.bindString(20, spuCode);
        }

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(21, creator);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(22, createTime);
        }

        String modifier = entity.getModifier();
        if (modifier != null) {
            stmt.bindString(23, modifier);
        }

        String modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(24, modifyTime);
        }

        String ipAddress = entity.getIpAddress();
        if (ipAddress != null) {
            stmt.bindString(25, ipAddress);
        }

        Integer versionNum = entity.getVersionNum();
        if (versionNum != null) {
            stmt.bindLong(26, versionNum);
        }

        Boolean delFlag = entity.getDelFlag();
        // Stored as 1 for true and 0 for false; a null flag leaves DEL_FLAG NULL, so the column
        // keeps three states.
        if (delFlag != null) {
            stmt.bindLong(27, delFlag ? 1L : 0L);
        }
    }

    /**
     * Same binding as the overload above, for Android's own SQLiteStatement; a column added to one
     * overload needs the same position in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WmBoxItem entity) {
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        String wId = entity.getWId();
        if (wId != null) {
            stmt.bindString(3, wId);
        }

        String serviceName = entity.getServiceName();
        if (serviceName != null) {
            stmt.bindString(4, serviceName);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(5, orderId);
        }

        String doId = entity.getDoId();
        if (doId != null) {
            stmt.bindString(6, doId);
        }

        BigDecimal inQty = entity.getInQty();
        if (inQty != null) {
            stmt.bindString(7, inQtyConverter.toStr(inQty));
        }

        String inQtyStr = entity.getInQtyStr();
        if (inQtyStr != null) {
            stmt.bindString(8, inQtyStr);
        }

        BigDecimal qty = entity.getQty();
        if (qty != null) {
            stmt.bindString(9, qtyConverter.toStr(qty));
        }

        String stockId = entity.getStockId();
        if (stockId != null) {
            stmt.bindString(10, stockId);
        }

        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(11, materialName);
        }

        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(12, materialId);
        }

        String custMaterialId = entity.getCustMaterialId();
        if (custMaterialId != null) {
            stmt.bindString(13, custMaterialId);
        }

        String houseId = entity.getHouseId();
        if (houseId != null) {
            stmt.bindString(14, houseId);
        }

        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(15, partnerId);
        }

        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(16, custId);
        }

        String boxId = entity.getBoxId();
        if (boxId != null) {
            stmt.bindString(17, boxId);
        }

        Long doItemDetailId = entity.getDoItemDetailId();
        if (doItemDetailId != null) {
            stmt.bindLong(18, doItemDetailId);
        }

        Integer item = entity.getItem();
        if (item != null) {
            stmt.bindLong(19, item);
        }

        String spuCode = entity.getSpuCode();
        if (spuCode != null) {
            stmt.bindString(20, spuCode);
        }

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(21, creator);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(22, createTime);
        }

        String modifier = entity.getModifier();
        if (modifier != null) {
            stmt.bindString(23, modifier);
        }

        String modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(24, modifyTime);
        }

        String ipAddress = entity.getIpAddress();
        if (ipAddress != null) {
            stmt.bindString(25, ipAddress);
        }

        Integer versionNum = entity.getVersionNum();
        if (versionNum != null) {
            stmt.bindLong(26, versionNum);
        }

        // readEntity reads this back as getShort != 0, so any stored non-zero value, not only 1,
        // comes back as true.
        Boolean delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindLong(27, delFlag ? 1L : 0L);
        }
    }

    /**
     * Reads the key from the entity's first column only; a NULL _id gives null without calling
     * getLong on the empty cell.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from one row; offset is the index of its first column, so with offset 0
     * inQty comes from column 6 and with offset 10 from column 16. The arguments must follow the
     * WmBoxItem constructor's parameter order, which the compiler checks only by type, so swapping
     * two String columns would still compile and mix the fields.
     */
    @Override
    public WmBoxItem readEntity(Cursor cursor, int offset) {
        WmBoxItem entity = new WmBoxItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // wId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // serviceName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orderId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // doId
                cursor.isNull(offset + 6) ? null : inQtyConverter.toBigDecimal(cursor.getString(offset + 6)), // inQty
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // inQtyStr
                cursor.isNull(offset + 8) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 8)), // qty
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // stockId
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // materialName
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // materialId
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // custMaterialId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // houseId
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // partnerId
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // custId
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // boxId
                cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // doItemDetailId
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // item
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // spuCode
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // creator
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // createTime
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // modifier
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // modifyTime
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ipAddress
                cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // versionNum
                cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0 // delFlag
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the row, nulls included, so a refreshed
     * entity keeps its identity but none of its old values.
     */
    @Override
    public void readEntity(Cursor cursor, WmBoxItem entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setWId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setServiceName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDoId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // A NULL cell skips the converter entirely, so the converter only ever receives non-null
        // text here.
        entity.setInQty(cursor.isNull(offset + 6) ? null : inQtyConverter.toBigDecimal(cursor.getString(offset + 6)));
        entity.setInQtyStr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQty(cursor.isNull(offset + 8) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 8)));
        entity.setStockId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMaterialName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMaterialId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCustMaterialId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHouseId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPartnerId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCustId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBoxId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDoItemDetailId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setItem(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setSpuCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCreator(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCreateTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setModifier(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setModifyTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIpAddress(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVersionNum(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        // The result is null, true or false, so delFlag keeps all three states across a write and
        // read.
        entity.setDelFlag(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
    }

    /**
     * Called after an insert with the new row id; since _id is the row id, that value becomes both
     * the entity's autoId and the key returned to the base class.
     */
    @Override
    protected final Long updateKeyAfterInsert(WmBoxItem entity, long rowId) {
        entity.setAutoId(rowId);
        return rowId;
    }

    /**
     * A null entity has no key, so null is returned instead of throwing.
     */
    @Override
    public Long getKey(WmBoxItem entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this needs a non-null entity; it counts an entity as stored only when autoId
     * is set, so an entity with id filled but autoId null has no key.
     */
    @Override
    public boolean hasKey(WmBoxItem entity) {
        return entity.getAutoId() != null;
    }

    /** Internal query to resolve the "boxItems" to-many relationship of PallentBox. */
    public List<WmBoxItem> _queryPallentBox_BoxItems(String wId) {
        // Locking on this DAO makes concurrent first calls build the query only once.
        synchronized (this) {
            if (pallentBox_BoxItemsQuery == null) {
                QueryBuilder<WmBoxItem> queryBuilder = queryBuilder();
                // eq(null) only reserves a placeholder for W_ID; the real value is set on each
                // call at parameter index 0, the only condition.
                queryBuilder.where(Properties.WId.eq(null));
                pallentBox_BoxItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands this thread its own copy of the cached query, so setting the
        // parameter here cannot change a query another thread is running.
        Query<WmBoxItem> query = pallentBox_BoxItemsQuery.forCurrentThread();
        // A null wId compares W_ID = NULL, which in SQL matches no row, so the list is then empty.
        query.setParameter(0, wId);
        return query.list();
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity WmBoxItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Ordinals match cursor offsets and the column order of createTable; only AutoId is
         * flagged as primary key and maps to _id, while Id maps to the separate ID column.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property WId = new Property(2, String.class, "wId", false, "W_ID");
        public final static Property ServiceName = new Property(3, String.class, "serviceName", false, "SERVICE_NAME");
        public final static Property OrderId = new Property(4, String.class, "orderId", false, "ORDER_ID");
        public final static Property DoId = new Property(5, String.class, "doId", false, "DO_ID");
        /**
         * Declared as String because IN_QTY, like QTY below, holds the converter's text, so query
         * conditions on InQty or Qty compare text, not numbers, and ordering conditions follow
         * string order.
         */
        public final static Property InQty = new Property(6, String.class, "inQty", false, "IN_QTY");
        public final static Property InQtyStr = new Property(7, String.class, "inQtyStr", false, "IN_QTY_STR");
        public final static Property Qty = new Property(8, String.class, "qty", false, "QTY");
        public final static Property StockId = new Property(9, String.class, "stockId", false, "STOCK_ID");
        public final static Property MaterialName = new Property(10, String.class, "materialName", false, "MATERIAL_NAME");
        public final static Property MaterialId = new Property(11, String.class, "materialId", false, "MATERIAL_ID");
        public final static Property CustMaterialId = new Property(12, String.class, "custMaterialId", false, "CUST_MATERIAL_ID");
        public final static Property HouseId = new Property(13, String.class, "houseId", false, "HOUSE_ID");
        public final static Property PartnerId = new Property(14, String.class, "partnerId", false, "PARTNER_ID");
        public final static Property CustId = new Property(15, String.class, "custId", false, "CUST_ID");
        public final static Property BoxId = new Property(16, String.class, "boxId", false, "BOX_ID");
        public final static Property DoItemDetailId = new Property(17, Long.class, "doItemDetailId", false, "DO_ITEM_DETAIL_ID");
        public final static Property Item = new Property(18, Integer.class, "item", false, "ITEM");
        public final static Property SpuCode = new Property(19, String.class, "spuCode", false, "SPU_CODE");
        public final static Property Creator = new Property(20, String.class, "creator", false, "CREATOR");
        public final static Property CreateTime = new Property(21, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Modifier = new Property(22, String.class, "modifier", false, "MODIFIER");
        public final static Property ModifyTime = new Property(23, String.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property IpAddress = new Property(24, String.class, "ipAddress", false, "IP_ADDRESS");
        public final static Property VersionNum = new Property(25, Integer.class, "versionNum", false, "VERSION_NUM");
        /**
         * Declared Boolean, though bindValues stores it as INTEGER 1 or 0 and readEntity turns any
         * non-zero value into true.
         */
        public final static Property DelFlag = new Property(26, Boolean.class, "delFlag", false, "DEL_FLAG");
    }

}
