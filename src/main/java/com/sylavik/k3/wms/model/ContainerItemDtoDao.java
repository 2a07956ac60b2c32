/*
 * Maps ContainerItemDto objects to CONTAINER_ITEM_DTO rows through greenDAO, with an autoincrement
 * long _id as key and 22 further columns. bindValues writes an entity into a statement, readEntity
 * builds or refreshes one from a cursor, and updateKeyAfterInsert copies the row id that SQLite
 * assigns back into the entity. Two fields are converted on the way: scanQty passes through a
 * BigDecimalConverter as text, and modifyDate is stored as epoch milliseconds.
 * _queryContainerDto_Detail lists the items whose area equals a given value; area is also the key
 * of ContainerDto.
 */
package com.sylavik.k3.wms.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sylavik.k3.wms.dbentity.DaoSession;
import com.sylavik.k3.wms.util.BigDecimalConverter;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "CONTAINER_ITEM_DTO".
*/
public class ContainerItemDtoDao extends AbstractDao<ContainerItemDto, Long> {

    /**
     * Must match the quoted table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "CONTAINER_ITEM_DTO";

    /**
     * Properties of entity ContainerItemDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id maps to the column _id and is the only property marked as primary key; every other
         * property's ordinal is one past its place in the column list after the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        //库区
        public final static Property Area = new Property(1, String.class, "area", false, "AREA");
        //容器号码
        public final static Property ContainerId = new Property(2, String.class, "containerId", false, "CONTAINER_ID");
        //储位代码
        public final static Property PlaceId = new Property(3, String.class, "placeId", false, "PLACE_ID");
        //储区代码
        public final static Property HouseId = new Property(4, String.class, "houseId", false, "HOUSE_ID");
        //采购单项次代码
        public final static Property PoItemId = new Property(5, Long.class, "poItemId", false, "PO_ITEM_ID");
        //采购单
        public final static Property PoItem = new Property(6, Integer.class, "poItem", false, "PO_ITEM");
        //扫描数量
        public final static Property ScanQty = new Property(7, String.class, "scanQty", false, "SCAN_QTY");
        //物料代码
        public final static Property MaterialId = new Property(8, String.class, "materialId", false, "MATERIAL_ID");
        //物料中文名称
        public final static Property MaterialName = new Property(9, String.class, "materialName", false, "MATERIAL_NAME");
        //库存地点代码
        public final static Property StockId = new Property(10, String.class, "stockId", false, "STOCK_ID");
        //库存地点名称
        public final static Property StockName = new Property(11, String.class, "stockName", false, "STOCK_NAME");
        //客户代码
        public final static Property CustId = new Property(12, String.class, "custId", false, "CUST_ID");
        //生产日期
        public final static Property ProDate = new Property(13, String.class, "proDate", false, "PRO_DATE");
        //失效日期
        public final static Property ExpDate = new Property(14, String.class, "expDate", false, "EXP_DATE");
        //供应商代码
        public final static Property SupplierId = new Property(15, String.class, "supplierId", false, "SUPPLIER_ID");
        public final static Property OrderId = new Property(16, String.class, "orderId", false, "ORDER_ID");
        //项目代码
        public final static Property ProjectCode = new Property(17, String.class, "projectCode", false, "PROJECT_CODE");
        //单据批号
        public final static Property BatchCode = new Property(18, String.class, "batchCode", false, "BATCH_CODE");
        //质量状态
        public final static Property MaterialQuality = new Property(19, String.class, "materialQuality", false, "MATERIAL_QUALITY");
        //库存单元
        public final static Property Pn = new Property(20, String.class, "pn", false, "PN");
        //采购订单号
        public final static Property PoId = new Property(21, String.class, "poId", false, "PO_ID");
        /**
         * ModifyDate is typed Date, but its column is INTEGER; bindValues and readEntity convert
         * it through epoch milliseconds.
         */
        public final static Property ModifyDate = new Property(22, Date.class, "modifyDate", false, "MODIFY_DATE");
    }

    /**
     * Built on the first call to _queryContainerDto_Detail and then shared; each call takes a
     * per-thread copy before setting the area parameter.
     */
    private Query<ContainerItemDto> containerDto_DetailQuery;

    /** Converter for the BigDecimal field "scanQty". */
    private final BigDecimalConverter scanQtyConverter = new BigDecimalConverter();

    public ContainerItemDtoDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is passed to the base class only; unlike ContainerDtoDao, this class keeps no
     * reference of its own.
     */
    public ContainerItemDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "CONTAINER_ITEM_DTO" (...), so running it on an existing schema does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with a NULL id lets SQLite choose
        // a new id and never reuse an old one. SCAN_QTY is TEXT because the BigDecimal is stored
        // as its converted string, and MODIFY_DATE is INTEGER holding milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTAINER_ITEM_DTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AREA\" TEXT," + // 1: area
                "\"CONTAINER_ID\" TEXT," + // 2: containerId
                "\"PLACE_ID\" TEXT," + // 3: placeId
                "\"HOUSE_ID\" TEXT," + // 4: houseId
                "\"PO_ITEM_ID\" INTEGER," + // 5: poItemId
                "\"PO_ITEM\" INTEGER," + // 6: poItem
                "\"SCAN_QTY\" TEXT," + // 7: scanQty
                "\"MATERIAL_ID\" TEXT," + // 8: materialId
                "\"MATERIAL_NAME\" TEXT," + // 9: materialName
                "\"STOCK_ID\" TEXT," + // 10: stockId
                "\"STOCK_NAME\" TEXT," + // 11: stockName
                "\"CUST_ID\" TEXT," + // 12: custId
                "\"PRO_DATE\" TEXT," + // 13: proDate
                "\"EXP_DATE\" TEXT," + // 14: expDate
                "\"SUPPLIER_ID\" TEXT," + // 15: supplierId
                "\"ORDER_ID\" TEXT," + // 16: orderId
                "\"PROJECT_CODE\" TEXT," + // 17: projectCode
                "\"BATCH_CODE\" TEXT," + // 18: batchCode
                "\"MATERIAL_QUALITY\" TEXT," + // 19: materialQuality
                "\"PN\" TEXT," + // 20: pn
                "\"PO_ID\" TEXT," + // 21: poId
                "\"MODIFY_DATE\" INTEGER);"); // 22: modifyDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTAINER_ITEM_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContainerItemDto entity) {
        // Statements are reused across entities, so old bindings are cleared first; any null field
        // then stays unbound, which SQLite treats as NULL, instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        // A null id stays unbound, so an insert receives a fresh id from SQLite, which
        // updateKeyAfterInsert then writes back to the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(2, area);
        }

        String containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.bindString(3, containerId);
        }

        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(4, placeId);
        }

        String houseId = entity.getHouseId();
        if (houseId != null) {
            stmt.bindString(5, houseId);
        }

        // The boxed Long is unboxed for bindLong, which is why the null check must come first.
        Long poItemId = entity.getPoItemId();
        if (poItemId != null) {
            stmt.bindLong(6, poItemId);
        }

        // poItem is an Integer, but integer binding takes a long, so it is widened here;
        // readEntity reads it back with getInt.
        Integer poItem = entity.getPoItem();
        if (poItem != null) {
            stmt.bindLong(7, poItem);
        }

        // The converter turns the quantity into text for the TEXT column, and readEntity reverses
        // it with toBigDecimal, so the two conversions have to stay inverse for a value to come
        // back unchanged.
        BigDecimal scanQty = entity.getScanQty();
        if (scanQty != null) {
            stmt.bindString(8, scanQtyConverter.toStr(scanQty));
        }

        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(9, materialId);
        }

        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(10, materialName);
        }

        String stockId = entity.getStockId();
        if (stockId != null) {
            stmt.bindString(11, stockId);
        }

        String stockName = entity.getStockName();
        if (stockName != null) {
            stmt.bindString(12, stockName);
        }

        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(13, custId);
        }

        String proDate = entity.getProDate();
        if (proDate != null) {
            stmt.bindString(14, proDate);
        }

        String expDate = entity.getExpDate();
        if (expDate != null) {
            stmt.bindString(15, expDate);
        }

        String supplierId = entity.getSupplierId();
        if (supplierId != null) {
            stmt.bindString(16, supplierId);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(17, orderId);
        }

        String projectCode = entity.getProjectCode();
        if (projectCode != null) {
            stmt.bindString(18, projectCode);
        }

        String batchCode = entity.getBatchCode();
        if (batchCode != null) {
            stmt.bindString(19, batchCode);
        }

        String materialQuality = entity.getMaterialQuality();
        if (materialQuality != null) {
            stmt.bindString(20, materialQuality);
        }

        String pn = entity.getPn();
        if (pn != null) {
            stmt.bindString(21, pn);
        }

        String poId = entity.getPoId();
        if (poId != null) {
            stmt.bindString(22, poId);
        }

        // Stored as getTime(), milliseconds since the epoch: a Date of 1500 ms is written as 1500
        // and read back as new Date(1500).
        Date modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindLong(23, modifyDate.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContainerItemDto entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // indexes and conversions in both must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(2, area);
        }

        String containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.bindString(3, containerId);
        }

        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(4, placeId);
        }

        String houseId = entity.getHouseId();
        if (houseId != null) {
            stmt.bindString(5, houseId);
        }

        Long poItemId = entity.getPoItemId();
        if (poItemId != null) {
            stmt.bindLong(6, poItemId);
        }

        Integer poItem = entity.getPoItem();
        if (poItem != null) {
            stmt.bindLong(7, poItem);
        }

        BigDecimal scanQty = entity.getScanQty();
        if (scanQty != null) {
            stmt.bindString(8, scanQtyConverter.toStr(scanQty));
        }

        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(9, materialId);
        }

        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(10, materialName);
        }

        String stockId = entity.getStockId();
        if (stockId != null) {
            stmt.bindString(11, stockId);
        }

        String stockName = entity.getStockName();
        if (stockName != null) {
            stmt.bindString(12, stockName);
        }

        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(13, custId);
        }

        String proDate = entity.getProDate();
        if (proDate != null) {
            stmt.bindString(14, proDate);
        }

        String expDate = entity.getExpDate();
        if (expDate != null) {
            stmt.bindString(15, expDate);
        }

        String supplierId = entity.getSupplierId();
        if (supplierId != null) {
            stmt.bindString(16, supplierId);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(17, orderId);
        }

        String projectCode = entity.getProjectCode();
        if (projectCode != null) {
            stmt.bindString(18, projectCode);
        }

        String batchCode = entity.getBatchCode();
        if (batchCode != null) {
            stmt.bindString(19, batchCode);
        }

        String materialQuality = entity.getMaterialQuality();
        if (materialQuality != null) {
            stmt.bindString(20, materialQuality);
        }

        String pn = entity.getPn();
        if (pn != null) {
            stmt.bindString(21, pn);
        }

        String poId = entity.getPoId();
        if (poId != null) {
            stmt.bindString(22, poId);
        }

        Date modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindLong(23, modifyDate.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first selected column, so it is read at offset + 0 as a long; a NULL
        // there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ContainerItemDto readEntity(Cursor cursor, int offset) {
        // Every column goes to the constructor in ordinal order, read at offset + ordinal: with
        // offset 0, scanQty comes from column 7 and modifyDate from column 22. Each column is
        // checked for NULL first, so a NULL gives a null field, and the converter and the Date
        // constructor only see non-null values.
        ContainerItemDto entity = new ContainerItemDto( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // area
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // containerId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // placeId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // houseId
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // poItemId
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // poItem
                cursor.isNull(offset + 7) ? null : scanQtyConverter.toBigDecimal(cursor.getString(offset + 7)), // scanQty
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // materialId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // materialName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // stockId
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // stockName
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // custId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // proDate
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // expDate
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // supplierId
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // orderId
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // projectCode
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // batchCode
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // materialQuality
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // pn
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // poId
                cursor.isNull(offset + 22) ? null : new Date(cursor.getLong(offset + 22)) // modifyDate
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ContainerItemDto entity, int offset) {
        // Overwrites every field of an existing object in place, using the same offsets and
        // conversions as the creating readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArea(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContainerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlaceId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHouseId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPoItemId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPoItem(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        // The NULL check keeps a null string from reaching toBigDecimal.
        entity.setScanQty(cursor.isNull(offset + 7) ? null : scanQtyConverter.toBigDecimal(cursor.getString(offset + 7)));
        entity.setMaterialId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMaterialName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStockId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStockName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCustId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setProDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExpDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSupplierId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOrderId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setProjectCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBatchCode(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMaterialQuality(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPn(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPoId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // A NULL column gives a null date; any other value becomes a new Date built from the
        // stored milliseconds.
        entity.setModifyDate(cursor.isNull(offset + 22) ? null : new Date(cursor.getLong(offset + 22)));
    }

    @Override
    protected final Long updateKeyAfterInsert(ContainerItemDto entity, long rowId) {
        // Copies SQLite's row id into the entity: after an item with a null id is inserted and
        // SQLite numbers it 12, getId() returns 12, and the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ContainerItemDto entity) {
        if (entity != null) {
            // A null entity yields a null key.
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ContainerItemDto entity) {
        // Calls a method on the entity, so it needs a non-null entity; an item not yet inserted
        // with a null id reports false.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type can be changed after creation, which
        // updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }

    /** Internal query to resolve the "containerDto_Detail" to-many relationship of ContainerDto. */
    public List<ContainerItemDto> _queryContainerDto_Detail(String area) {
        // Locks this DAO so that one thread at a time checks and builds the shared query; later
        // calls find it built and skip this step.
        synchronized (this) {
            if (containerDto_DetailQuery == null) {
                QueryBuilder<ContainerItemDto> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 in the built query; each call sets the real
                // area below.
                queryBuilder.where(Properties.Area.eq(null));
                containerDto_DetailQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own instance, so setting the parameter here does
        // not disturb another thread running the same query.
        Query<ContainerItemDto> query = containerDto_DetailQuery.forCurrentThread();
        query.setParameter(0, area);
        // Runs the query and loads every row whose AREA matches into a new list of entities.
        return query.list();
    }

}
