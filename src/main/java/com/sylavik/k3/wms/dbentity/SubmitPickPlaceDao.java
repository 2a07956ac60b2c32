/*
 * Maps SubmitPickPlace entities to the SUBMIT_PICK_PLACE table. Two fields have no direct column
 * type: qty passes through BigDecimalConverter to and from text, and the tag list passes through
 * TagConvert to a single text value. These conversions happen in bindValues when writing and in
 * both readEntity methods when reading. Column positions in createTable, bind indexes and cursor
 * offsets must stay in step, each bind index being the cursor offset plus one.
 */
package com.sylavik.k3.wms.dbentity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagConvert;
import com.sylavik.k3.wms.util.BigDecimalConverter;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SUBMIT_PICK_PLACE".
*/
public class SubmitPickPlaceDao extends AbstractDao<SubmitPickPlace, Long> {

    public static final String TABLENAME = "SUBMIT_PICK_PLACE";

    /**
     * Properties of entity SubmitPickPlace.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Qty and Tags are declared as String because they are stored as text. Queries built on
         * these properties therefore compare converted text, not a BigDecimal or a list.
         */
        public final static Property ToItemId = new Property(0, Long.class, "toItemId", true, "_id");
        public final static Property Item = new Property(1, Integer.class, "item", false, "ITEM");
        public final static Property PlaceId = new Property(2, String.class, "placeId", false, "PLACE_ID");
        public final static Property ContainerId = new Property(3, String.class, "containerId", false, "CONTAINER_ID");
        public final static Property Qty = new Property(4, String.class, "qty", false, "QTY");
        public final static Property Tags = new Property(5, String.class, "tags", false, "TAGS");
    }

    /**
     * The converter instances are created with the DAO and reused for every bind and every read.
     */
    private final BigDecimalConverter qtyConverter = new BigDecimalConverter();
    private final TagConvert tagsConverter = new TagConvert();


    public SubmitPickPlaceDao(DaoConfig config) {
        super(config);
    }
    
    public SubmitPickPlaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT. A given toItemId is stored as
        // it is; a null one lets SQLite choose the row id, which updateKeyAfterInsert then copies
        // back.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBMIT_PICK_PLACE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: toItemId
                "\"ITEM\" INTEGER," + // 1: item
                "\"PLACE_ID\" TEXT," + // 2: placeId
                "\"CONTAINER_ID\" TEXT," + // 3: containerId
                "\"QTY\" TEXT," + // 4: qty
                "\"TAGS\" TEXT);"); // 5: tags
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBMIT_PICK_PLACE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubmitPickPlace entity) {
        // Clearing resets all six parameters to NULL, so a null field writes SQL NULL and not a
        // value left from the previous entity bound to this statement.
        stmt.clearBindings();
 
        Long toItemId = entity.getToItemId();
        if (toItemId != null) {
            stmt.bindLong(1, toItemId);
        }
 
        Integer item = entity.getItem();
        if (item != null) {
            // The Integer is widened to long for binding. readEntity reads it back with getInt,
            // which holds every value an Integer can take.
            stmt.bindLong(2, item);
        }
 
        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(3, placeId);
        }
 
        String containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.bindString(4, containerId);
        }
 
        java.math.BigDecimal qty = entity.getQty();
        if (qty != null) {
            // QTY is a TEXT column, so SQL comparisons and sorting on it compare text and not
            // numeric value.
            stmt.bindString(5, qtyConverter.toStr(qty));
        }
 
        List<TagActionDto> tags = entity.getTags();
        // A null list leaves TAGS NULL, and it reads back as null. An empty list still goes
        // through the converter and reads back as whatever convertToEntityProperty makes of that
        // text.
        if (tags != null) {
            stmt.bindString(6, tagsConverter.convertToDatabaseValue(tags));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubmitPickPlace entity) {
        // This overload must bind exactly what the DatabaseStatement overload binds, because which
        // one runs depends on the statement type in use.
        stmt.clearBindings();
 
        Long toItemId = entity.getToItemId();
        if (toItemId != null) {
            stmt.bindLong(1, toItemId);
        }
 
        Integer item = entity.getItem();
        if (item != null) {
            stmt.bindLong(2, item);
        }
 
        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(3, placeId);
        }
 
        String containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.bindString(4, containerId);
        }
 
        java.math.BigDecimal qty = entity.getQty();
        if (qty != null) {
            stmt.bindString(5, qtyConverter.toStr(qty));
        }
 
        List<TagActionDto> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(6, tagsConverter.convertToDatabaseValue(tags));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SubmitPickPlace readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL before conversion, so a NULL QTY or TAGS gives a null
        // field and the converters are never given null.
        SubmitPickPlace entity = new SubmitPickPlace( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // toItemId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // item
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // placeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // containerId
            cursor.isNull(offset + 4) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 4)), // qty
            cursor.isNull(offset + 5) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 5)) // tags
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SubmitPickPlace entity, int offset) {
        // Fills an existing entity instead of building a new one, for reloading an object already
        // in use. A NULL TAGS column sets tags to null, replacing the list the entity held.
        entity.setToItemId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPlaceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContainerId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQty(cursor.isNull(offset + 4) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 4)));
        entity.setTags(cursor.isNull(offset + 5) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SubmitPickPlace entity, long rowId) {
        // Copies the row id back into the entity. One inserted with a null toItemId gets the id
        // SQLite chose, and one inserted with toItemId 42 keeps 42.
        entity.setToItemId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SubmitPickPlace entity) {
        if(entity != null) {
            return entity.getToItemId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubmitPickPlace entity) {
        // Unlike getKey, there is no null check, so a null entity throws a NullPointerException.
        return entity.getToItemId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update on these entities by their key.
        return true;
    }
    
}
