/*
 * Maps ContainerDto objects to rows of the CONTAINER_DTO table through greenDAO, keyed by the text
 * area column rather than by a generated row id. The static createTable and dropTable run the
 * schema statements. The base AbstractDao calls bindValues to fill insert and update statements
 * and readKey and readEntity to rebuild objects from cursor rows. It uses getKey, hasKey and
 * updateKeyAfterInsert to track identity. Column position is the shared contract: a property's
 * ordinal is its cursor offset, and the ordinal plus one is its statement bind index.
 */
package com.sylavik.k3.wms.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sylavik.k3.wms.dbentity.DaoSession;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTAINER_DTO".
*/
public class ContainerDtoDao extends AbstractDao<ContainerDto, String> {

    /**
     * Must match the quoted table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "CONTAINER_DTO";

    private DaoSession daoSession;


    /**
     * Properties of entity ContainerDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        //库区
        public final static Property Area = new Property(0, String.class, "area", true, "AREA");
        //容器号码
        public final static Property ContainerId = new Property(1, String.class, "containerId", false, "CONTAINER_ID");
        //储位代码
        public final static Property PlaceId = new Property(2, String.class, "placeId", false, "PLACE_ID");
        //存储容器代码
        public final static Property StorageContainerId = new Property(3, String.class, "storageContainerId", false, "STORAGE_CONTAINER_ID");
    }


    public ContainerDtoDao(DaoConfig config) {
        super(config);
    }

    public ContainerDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CONTAINER_DTO"
        // (...), so running it on an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AREA is the primary key and NOT NULL, so a row whose area is null cannot be inserted;
        // the other three columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTAINER_DTO\" (" + //
                "\"AREA\" TEXT PRIMARY KEY NOT NULL ," + // 0: area
                "\"CONTAINER_ID\" TEXT," + // 1: containerId
                "\"PLACE_ID\" TEXT," + // 2: placeId
                "\"STORAGE_CONTAINER_ID\" TEXT);"); // 3: storageContainerId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTAINER_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContainerDto entity) {
        // Statements are reused across entities, so old bindings are cleared first; a null field
        // then stays unbound, which SQLite treats as NULL, instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        // Bind indexes are the property ordinal plus one: area, ordinal 0, goes to parameter 1.
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(1, area);
        }

        String containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.bindString(2, containerId);
        }

        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(3, placeId);
        }

        String storageContainerId = entity.getStorageContainerId();
        if (storageContainerId != null) {
            stmt.bindString(4, storageContainerId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContainerDto entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; both
        // must change together when a column changes.
        stmt.clearBindings();

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(1, area);
        }

        String containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.bindString(2, containerId);
        }

        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(3, placeId);
        }

        String storageContainerId = entity.getStorageContainerId();
        if (storageContainerId != null) {
            stmt.bindString(4, storageContainerId);
        }
    }

    @Override
    protected final void attachEntity(ContainerDto entity) {
        // The entity holds no related rows, so it needs no session.
        super.attachEntity(entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first selected column, so it is read at offset + 0; a NULL there yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ContainerDto readEntity(Cursor cursor, int offset) {
        // The constructor takes only area and containerId, and the setters fill placeId and
        // storageContainerId afterwards. Each column is read at offset + ordinal, so with offset
        // 4, area comes from column 4 and storageContainerId from column 7.
        ContainerDto entity = new ContainerDto( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // area
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // containerId
        );
        entity.setPlaceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStorageContainerId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ContainerDto entity, int offset) {
        // Overwrites every field of an existing object in place, using the same offsets as the
        // creating readEntity.
        entity.setArea(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContainerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlaceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStorageContainerId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(ContainerDto entity, long rowId) {
        // The key is the caller-supplied area, so the SQLite rowId is ignored and the entity is
        // left unchanged.
        return entity.getArea();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(ContainerDto entity) {
        if (entity != null) {
            return entity.getArea();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ContainerDto entity) {
        // Unlike getKey, this calls a method on the entity, so it needs a non-null entity.
        return entity.getArea() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type can be changed after creation, which the
        // in-place readEntity relies on.
        return true;
    }

}
