/*
 * Maps GetPickTaskResponse objects to rows of the GET_PICK_TASK_RESPONSE table for greenDAO.
 * Static methods create and drop the table, the two bindValues overloads copy an entity into an
 * insert or update statement, and readKey and readEntity rebuild data from a cursor. Column order
 * is shared by createTable, Properties, the bind indexes and the cursor offsets, so all four must
 * change together. Every column, including the key, is nullable, and the quantity goes through one
 * BigDecimalConverter in both directions.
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

public class GetPickTaskResponseDao extends AbstractDao<GetPickTaskResponse, Long> {

    public static final String TABLENAME = "GET_PICK_TASK_RESPONSE";

    /**
     * One converter instance serves both writing and reading LAST_QTY, so text written by toStr
     * must be accepted by toBigDecimal or the quantity will not round-trip.
     */
    private final BigDecimalConverter lastQtyConverter = new BigDecimalConverter();

    /**
     * Property indexes 0 to 6 equal the cursor offsets and are one less than the statement bind
     * positions; TaskplaceId is flagged as primary key and mapped to _id. LastQty is typed String
     * because the column holds the converter's text, not a number.
     */
    public static class Properties {
        public final static Property TaskplaceId = new Property(0, Long.class, "taskplaceId", true, "_id");
        public final static Property PickOrderId = new Property(1, String.class, "pickOrderId", false, "PICK_ORDER_ID");
        public final static Property TaskItem = new Property(2, Integer.class, "taskItem", false, "TASK_ITEM");
        public final static Property SortFlag = new Property(3, String.class, "sortFlag", false, "SORT_FLAG");
        public final static Property PlaceId = new Property(4, String.class, "placeId", false, "PLACE_ID");
        public final static Property ContainerId = new Property(5, String.class, "containerId", false, "CONTAINER_ID");
        public final static Property LastQty = new Property(6, String.class, "lastQty", false, "LAST_QTY");
    }


    public GetPickTaskResponseDao(DaoConfig config) {
        super(config);
    }

    public GetPickTaskResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on a
        // schema that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GET_PICK_TASK_RESPONSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PICK_ORDER_ID\" TEXT," + // 1: pickOrderId
                "\"TASK_ITEM\" INTEGER," + // 2: taskItem
                "\"SORT_FLAG\" TEXT," + // 3: sortFlag
                "\"PLACE_ID\" TEXT," + // 4: placeId
                "\"CONTAINER_ID\" TEXT," + // 5: containerId
                "\"LAST_QTY\" TEXT" + // 6: lastQty
                ");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is absent does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GET_PICK_TASK_RESPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GetPickTaskResponse entity) {
        // Clearing first matters because null fields are skipped rather than bound; without it, a
        // reused statement would keep the previous entity's value at a skipped index instead of
        // NULL.
        stmt.clearBindings();

        Long id = entity.getTaskplaceId();
        if (id != null) {
            // Bind positions are one-based, so property 0 goes to index 1; a null id leaves _id
            // unbound, and SQLite then assigns the row id for this INTEGER PRIMARY KEY on insert.
            stmt.bindLong(1, id);
        }

        String pickOrderId = entity.getPickOrderId();
        if (pickOrderId != null) {
            stmt.bindString(2, pickOrderId);
        }

        Integer taskItem = entity.getTaskItem();
        if (taskItem != null) {
            stmt.bindLong(3, taskItem);
        }

        String sortFlag = entity.getSortFlag();
        if (sortFlag != null) {
            stmt.bindString(4, sortFlag);
        }

        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(5, placeId);
        }

        String containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.bindString(6, containerId);
        }

        BigDecimal qty = entity.getLastQty();
        if (qty != null) {
            // The BigDecimal is stored as text produced by the converter, and readEntity turns it
            // back with toBigDecimal.
            stmt.bindString(7, lastQtyConverter.toStr(qty));
        }

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GetPickTaskResponse entity) {
        // Same binding as the DatabaseStatement overload but for a plain Android SQLiteStatement;
        // the two bodies must stay identical.
        stmt.clearBindings();

        Long id = entity.getTaskplaceId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pickOrderId = entity.getPickOrderId();
        if (pickOrderId != null) {
            stmt.bindString(2, pickOrderId);
        }

        Integer taskItem = entity.getTaskItem();
        if (taskItem != null) {
            stmt.bindLong(3, taskItem);
        }

        String sortFlag = entity.getSortFlag();
        if (sortFlag != null) {
            stmt.bindString(4, sortFlag);
        }

        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(5, placeId);
        }

        String containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.bindString(6, containerId);
        }

        BigDecimal qty = entity.getLastQty();
        if (qty != null) {
            stmt.bindString(7, lastQtyConverter.toStr(qty));
        }

    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; a NULL _id comes back as
        // null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public GetPickTaskResponse readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because Cursor does not define what getLong or
        // getInt return for NULL, which could turn an absent key or task item into a real-looking
        // value.
        GetPickTaskResponse entity = new GetPickTaskResponse( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pickOrderId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // taskItem
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sortFlag
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // placeId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // containerId
                cursor.isNull(offset + 6) ? null : lastQtyConverter.toBigDecimal(cursor.getString(offset + 6)) // lastQty
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, GetPickTaskResponse entity, int offset) {
        // Refills an existing entity in place with the same offsets and null handling as the
        // constructor path, so both readEntity versions must stay in step.
        entity.setTaskplaceId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPickOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskItem(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSortFlag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlaceId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContainerId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastQty(cursor.isNull(offset + 6) ? null : lastQtyConverter.toBigDecimal(cursor.getString(offset + 6)));
    }


    @Override
    protected final Long updateKeyAfterInsert(GetPickTaskResponse entity, long rowId) {
        // The SQLite row id becomes the entity's taskplaceId, so an entity inserted with a null
        // key holds its generated key afterwards.
        entity.setTaskplaceId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GetPickTaskResponse entity) {
        // Returns null both for a null entity and for one whose key is not yet set.
        if (entity != null) {
            return entity.getTaskplaceId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GetPickTaskResponse entity) {
        // Unlike getKey, this dereferences entity directly, so the argument must not be null.
        return entity.getTaskplaceId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates for entities of this type.
        return true;
    }

}
