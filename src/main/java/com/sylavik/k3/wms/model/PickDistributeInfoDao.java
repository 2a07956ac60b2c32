/*
 * Maps PickDistributeInfo objects to a SQLite table through greenDAO, keyed by the material id
 * string rather than a generated row id, with the two BigDecimal quantities stored as TEXT.
 * bindValues writes columns in the order that createTable declares them, and readEntity reads them
 * back at the same positions from a cursor offset. When the DAO is built with a DaoSession,
 * attachEntity hands that session to each entity it attaches, so the entity can reach other DAOs
 * through it.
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
 * DAO for table "PICK_DISTRIBUTE_INFO".
*/
public class PickDistributeInfoDao extends AbstractDao<PickDistributeInfo, String> {

    public static final String TABLENAME = "PICK_DISTRIBUTE_INFO";

    /**
     * Properties of entity PickDistributeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only primary key, stored in MATERIAL_ID, so the key is the caller-supplied string
         * and this table has no _id column.
         */
        public final static Property MaterialId = new Property(0, String.class, "materialId", true, "MATERIAL_ID");
        public final static Property Qty = new Property(1, String.class, "qty", false, "QTY");
        public final static Property PickedQty = new Property(2, String.class, "pickedQty", false, "PICKED_QTY");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * the entity.
     */
    private DaoSession daoSession;

    private final BigDecimalConverter qtyConverter = new BigDecimalConverter();

    private final BigDecimalConverter pickedQtyConverter = new BigDecimalConverter();


    public PickDistributeInfoDao(DaoConfig config) {
        super(config);
    }
    
    public PickDistributeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PICK_DISTRIBUTE_INFO\" (" +
                "\"MATERIAL_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: materialId
                "\"QTY\" TEXT," + // 1: qty
                "\"PICKED_QTY\" TEXT);"); // 2: pickedQty
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PICK_DISTRIBUTE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PickDistributeInfo entity) {
        // Cleared first because null fields are skipped, so a reused statement would otherwise
        // carry the previous entity's values.
        stmt.clearBindings();
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(1, materialId);
        }
 
        BigDecimal qty = entity.getQty();
        if (qty != null) {
            stmt.bindString(2, qtyConverter.toStr(qty));
        }
 
        BigDecimal pickedQty = entity.getPickedQty();
        if (pickedQty != null) {
            stmt.bindString(3, pickedQtyConverter.toStr(pickedQty));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PickDistributeInfo entity) {
        // Same binding as the DatabaseStatement overload; keep the two in step when columns
        // change.
        stmt.clearBindings();
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(1, materialId);
        }
 
        BigDecimal qty = entity.getQty();
        if (qty != null) {
            stmt.bindString(2, qtyConverter.toStr(qty));
        }
 
        BigDecimal pickedQty = entity.getPickedQty();
        if (pickedQty != null) {
            stmt.bindString(3, pickedQtyConverter.toStr(pickedQty));
        }
    }

    @Override
    protected final void attachEntity(PickDistributeInfo entity) {
        // Runs the base attach step first, then gives the entity the session stored by the
        // two-argument constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 read as a string; offset shifts every position when the row sits
        // inside a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
 
    @Override
    public PickDistributeInfo readEntity(Cursor cursor, int offset) {
        // NULL columns yield null fields without calling the converters; otherwise the quantity
        // columns' text goes through toBigDecimal.
        PickDistributeInfo entity = new PickDistributeInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // materialId
            cursor.isNull(offset + 1) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 1)), // qty
            cursor.isNull(offset + 2) ? null : pickedQtyConverter.toBigDecimal(cursor.getString(offset + 2)) // pickedQty
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PickDistributeInfo entity, int offset) {
        entity.setMaterialId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQty(cursor.isNull(offset + 1) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 1)));
        entity.setPickedQty(cursor.isNull(offset + 2) ? null : pickedQtyConverter.toBigDecimal(cursor.getString(offset + 2)));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PickDistributeInfo entity, long rowId) {
        // rowId is ignored because the key is the material id the entity already carries, and that
        // value is returned as the inserted entity's key.
        return entity.getMaterialId();
    }
    
    @Override
    public String getKey(PickDistributeInfo entity) {
        if(entity != null) {
            return entity.getMaterialId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(PickDistributeInfo entity) {
        // True whenever a material id is set, even before the row exists in the table, since this
        // key is never generated.
        return entity.getMaterialId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows refilling an existing object through the three-argument readEntity.
        return true;
    }
    
}
