/*
 * Maps PickDistributeDetail objects to rows of a SQLite table through greenDAO, with a generated
 * Long row id as key and two BigDecimal quantities stored as TEXT. Writes go through bindValues,
 * which fills statement slots 1 to 6 in the same order as the columns built by createTable and the
 * Property ordinals. Reads come back through readKey and readEntity, using that same order shifted
 * by a cursor offset. After an insert, AbstractDao calls updateKeyAfterInsert to copy the new row
 * id into the entity. The cached query method loads every detail row whose MATERIAL_ID equals a
 * given value.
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
 * DAO for table "PICK_DISTRIBUTE_DETAIL".
*/
public class PickDistributeDetailDao extends AbstractDao<PickDistributeDetail, Long> {

    public static final String TABLENAME = "PICK_DISTRIBUTE_DETAIL";

    /**
     * Properties of entity PickDistributeDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column index and must match the column order in createTable
         * and the bind and read positions; id is the only primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MaterialId = new Property(1, String.class, "materialId", false, "MATERIAL_ID");
        /**
         * Declared as String because the quantity is stored as converter-produced text, even
         * though the entity field is a BigDecimal.
         */
        public final static Property Qty = new Property(2, String.class, "qty", false, "QTY");
        public final static Property PickedQty = new Property(3, String.class, "pickedQty", false, "PICKED_QTY");
        public final static Property Mergetag = new Property(4, String.class, "mergetag", false, "MERGETAG");
        public final static Property GridId = new Property(5, String.class, "gridId", false, "GRID_ID");
    }

    /**
     * Each BigDecimal column has its own converter: bindValues uses toStr on write and readEntity
     * uses toBigDecimal on read, so both directions must keep the same text format.
     */
    private final BigDecimalConverter qtyConverter = new BigDecimalConverter();

    private final BigDecimalConverter pickedQtyConverter = new BigDecimalConverter();

    /**
     * Built on first use and then reused by _queryPickDistributeInfo_MaterialDetailDtos; the build
     * is guarded by synchronizing on this DAO.
     */
    private Query<PickDistributeDetail> pickDistributeInfo_MaterialDetailDtosQuery;

    public PickDistributeDetailDao(DaoConfig config) {
        super(config);
    }
    
    public PickDistributeDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PICK_DISTRIBUTE_DETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATERIAL_ID\" TEXT," + // 1: materialId
                "\"QTY\" TEXT," + // 2: qty
                "\"PICKED_QTY\" TEXT," + // 3: pickedQty
                "\"MERGETAG\" TEXT," + // 4: mergetag
                "\"GRID_ID\" TEXT);"); // 5: gridId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PICK_DISTRIBUTE_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PickDistributeDetail entity) {
        // Clearing first matters because null fields are skipped below; without it a reused
        // statement would keep the previous entity's values, while a cleared slot is written as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slot numbers are one-based, so slot 1 is column 0 (_id); a null id leaves the slot
            // empty so SQLite assigns the key through AUTOINCREMENT.
            stmt.bindLong(1, id);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(2, materialId);
        }
 
        BigDecimal qty = entity.getQty();
        if (qty != null) {
            // A non-null qty goes into slot 3 as the string returned by qtyConverter.toStr; a null
            // qty leaves QTY as NULL.
            stmt.bindString(3, qtyConverter.toStr(qty));
        }
 
        BigDecimal pickedQty = entity.getPickedQty();
        if (pickedQty != null) {
            stmt.bindString(4, pickedQtyConverter.toStr(pickedQty));
        }
 
        String mergetag = entity.getMergetag();
        if (mergetag != null) {
            stmt.bindString(5, mergetag);
        }
 
        String gridId = entity.getGridId();
        if (gridId != null) {
            stmt.bindString(6, gridId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PickDistributeDetail entity) {
        // Same binding as the DatabaseStatement overload above, for a plain Android
        // SQLiteStatement; any column change has to be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(2, materialId);
        }
 
        BigDecimal qty = entity.getQty();
        if (qty != null) {
            stmt.bindString(3, qtyConverter.toStr(qty));
        }
 
        BigDecimal pickedQty = entity.getPickedQty();
        if (pickedQty != null) {
            stmt.bindString(4, pickedQtyConverter.toStr(pickedQty));
        }
 
        String mergetag = entity.getMergetag();
        if (mergetag != null) {
            stmt.bindString(5, mergetag);
        }
 
        String gridId = entity.getGridId();
        if (gridId != null) {
            stmt.bindString(6, gridId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is nonzero when the row
        // sits inside a wider result; column 0 is the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public PickDistributeDetail readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its Property ordinal; NULL columns become null fields
        // and never reach the converters, so toBigDecimal only sees non-null text.
        PickDistributeDetail entity = new PickDistributeDetail(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // materialId
            cursor.isNull(offset + 2) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 2)), // qty
            cursor.isNull(offset + 3) ? null : pickedQtyConverter.toBigDecimal(cursor.getString(offset + 3)), // pickedQty
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mergetag
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // gridId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PickDistributeDetail entity, int offset) {
        // Refills an existing object in place with the same column mapping as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMaterialId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQty(cursor.isNull(offset + 2) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 2)));
        entity.setPickedQty(cursor.isNull(offset + 3) ? null : pickedQtyConverter.toBigDecimal(cursor.getString(offset + 3)));
        entity.setMergetag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGridId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PickDistributeDetail entity, long rowId) {
        // rowId is the value SQLite assigned to _id, which for an INTEGER PRIMARY KEY is the row
        // id itself; writing it back lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PickDistributeDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(PickDistributeDetail entity) {
        // Returns false for an entity whose id is still null, such as one not yet inserted; after
        // an insert, updateKeyAfterInsert makes it true.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to refill an existing entity object through the three-argument
        // readEntity.
        return true;
    }
    
    /** Internal query to resolve the "materialDetailDtos" to-many relationship of PickDistributeInfo. */
    public List<PickDistributeDetail> _queryPickDistributeInfo_MaterialDetailDtos(String materialId) {
        // Only the lazy build is synchronized, so two threads arriving first cannot both build the
        // query and overwrite each other's result.
        synchronized (this) {
            if (pickDistributeInfo_MaterialDetailDtosQuery == null) {
                QueryBuilder<PickDistributeDetail> queryBuilder = queryBuilder();
                // eq(null) only sets up the parameter placeholder at index 0; the real material id
                // is supplied on each call by setParameter.
                queryBuilder.where(Properties.MaterialId.eq(null));
                pickDistributeInfo_MaterialDetailDtosQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy of the query bound to the calling thread, so setting the
        // parameter here does not disturb other threads using the shared cached query.
        Query<PickDistributeDetail> query = pickDistributeInfo_MaterialDetailDtosQuery.forCurrentThread();
        query.setParameter(0, materialId);
        // Example: materialId "M1" returns all rows with MATERIAL_ID = 'M1', or an empty list when
        // none match; a null argument compares with = against NULL and matches no rows.
        return query.list();
    }

}
