/*
 * Maps PickPlace entities to rows of the SQLite table PICK_PLACE for greenDAO. The column order is
 * fixed in four places that must agree: the Properties ordinals, the createTable column list, the
 * bindValues parameter indexes (ordinal plus one) and the readEntity cursor offsets. The qty value
 * is kept in a TEXT column, and the same BigDecimalConverter turns it into a string when binding
 * and back into a BigDecimal when reading. A row inserted with a null key gets its id from SQLite,
 * and updateKeyAfterInsert writes that id back to the entity.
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
 * DAO for table "PICK_PLACE".
 */
public class PickPlaceDao extends AbstractDao<PickPlace, Long> {

    public static final String TABLENAME = "PICK_PLACE";

    /**
     * Properties of entity PickPlace.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Maps toItemId to the "_id" primary key column; ordinal 0 is cursor offset + 0 and bind
         * index 1.
         */
        public final static Property ToItemId = new Property(0, Long.class, "toItemId", true, "_id");
        public final static Property Item = new Property(1, Integer.class, "item", false, "ITEM");
        public final static Property PlaceId = new Property(2, String.class, "placeId", false, "PLACE_ID");
        public final static Property ContainerId = new Property(3, String.class, "containerId", false, "CONTAINER_ID");
        public final static Property Qty = new Property(4, String.class, "qty", false, "QTY");
        public final static Property MaterialId = new Property(5, String.class, "materialId", false, "MATERIAL_ID");
        public final static Property MaterialName = new Property(6, String.class, "materialName", false, "MATERIAL_NAME");
        /**
         * Declared as primitive boolean, so the column is NOT NULL and always holds 0 or 1.
         */
        public final static Property IfChoose = new Property(7, boolean.class, "ifChoose", false, "IF_CHOOSE");
    }

    /**
     * Binding and reading share this one instance, so a stored qty comes back only if toStr and
     * toBigDecimal round-trip the same text.
     */
    private final BigDecimalConverter qtyConverter = new BigDecimalConverter();


    public PickPlaceDao(DaoConfig config) {
        super(config);
    }

    public PickPlaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS "PICK_PLACE"", so
        // running it against an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PICK_PLACE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: toItemId
                "\"ITEM\" INTEGER," + // 1: item
                "\"PLACE_ID\" TEXT," + // 2: placeId
                "\"CONTAINER_ID\" TEXT," + // 3: containerId
                "\"QTY\" TEXT," + // 4: qty
                "\"MATERIAL_ID\" TEXT," + // 5: materialId
                "\"MATERIAL_NAME\" TEXT," + // 6: materialName
                "\"IF_CHOOSE\" INTEGER NOT NULL );"); // 7: ifChoose
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PICK_PLACE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PickPlace entity) {
        // The statement is reused, and null fields are skipped rather than bound, so without
        // clearing them a null field would keep the previous entity's value.
        stmt.clearBindings();

        Long toItemId = entity.getToItemId();
        if (toItemId != null) {
            // A null id leaves parameter 1 unbound, which binds NULL, so SQLite assigns a new
            // rowid to the INTEGER PRIMARY KEY.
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

        BigDecimal qty = entity.getQty();
        if (qty != null) {
            // The decimal is stored as the converter's text, and readEntity must parse it with the
            // same converter.
            stmt.bindString(5, qtyConverter.toStr(qty));
        }

        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(6, materialId);
        }

        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(7, materialName);
        }
        // Always bound, because the column is NOT NULL: true is stored as 1 and false as 0.
        stmt.bindLong(8, entity.getIfChoose() ? 1L: 0L);
    }

    /**
     * Same mapping for the Android SQLiteStatement overload; its indexes must change together with
     * the DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PickPlace entity) {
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

        BigDecimal qty = entity.getQty();
        if (qty != null) {
            stmt.bindString(5, qtyConverter.toStr(qty));
        }

        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(6, materialId);
        }

        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(7, materialName);
        }
        stmt.bindLong(8, entity.getIfChoose() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column read, at offset + 0; offset lets the entity's columns start
        // anywhere in a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PickPlace readEntity(Cursor cursor, int offset) {
        // The arguments follow the PickPlace constructor's parameter order and the column order;
        // for example, with offset 3 the qty text is read from cursor column 7.
        PickPlace entity = new PickPlace( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // toItemId
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // item
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // placeId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // containerId
                cursor.isNull(offset + 4) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 4)), // qty
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // materialId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // materialName
                cursor.getShort(offset + 7) != 0 // ifChoose
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PickPlace entity, int offset) {
        // Refills an existing entity in place with the same column-to-field mapping as the
        // constructor path.
        entity.setToItemId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPlaceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContainerId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQty(cursor.isNull(offset + 4) ? null : qtyConverter.toBigDecimal(cursor.getString(offset + 4)));
        entity.setMaterialId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMaterialName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIfChoose(cursor.getShort(offset + 7) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(PickPlace entity, long rowId) {
        // Writes the SQLite-assigned rowid into the entity so that later updates and deletes
        // address the same row.
        entity.setToItemId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PickPlace entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getToItemId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PickPlace entity) {
        // An entity whose toItemId is still null counts as having no key, as it does before its
        // first insert.
        return entity.getToItemId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update operations for this entity type.
        return true;
    }

}
