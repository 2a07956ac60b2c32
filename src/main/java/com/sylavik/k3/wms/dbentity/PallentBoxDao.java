/*
 * Maps PallentBox objects to the PALLENT_BOX table through greenDAO's AbstractDao, keyed by the
 * String boxId, with six further nullable text columns. The column order in createTable, the
 * Properties ordinals, the 1-based bind indexes in both bindValues overloads and the cursor
 * offsets in both readEntity methods all follow one sequence and must change together. The DAO
 * keeps the DaoSession passed to its two-argument constructor and hands it to each entity that
 * goes through attachEntity. The key is supplied by the caller, so an insert never replaces it
 * with the SQLite row id.
 */
package com.sylavik.k3.wms.dbentity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PALLENT_BOX".
*/
public class PallentBoxDao extends AbstractDao<PallentBox, String> {

    public static final String TABLENAME = "PALLENT_BOX";

    /**
     * Properties of entity PallentBox.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag makes boxId the primary key. The other ordinals give cursor
         * positions counted from offset and, plus one, the bind indexes.
         */
        public final static Property BoxId = new Property(0, String.class, "boxId", true, "BOX_ID");
        public final static Property PlaceId = new Property(1, String.class, "placeId", false, "PLACE_ID");
        public final static Property ContainerId = new Property(2, String.class, "containerId", false, "CONTAINER_ID");
        public final static Property PlaceType = new Property(3, String.class, "placeType", false, "PLACE_TYPE");
        public final static Property ReceiveSide = new Property(4, String.class, "receiveSide", false, "RECEIVE_SIDE");
        public final static Property ReceiveContainerId = new Property(5, String.class, "receiveContainerId", false, "RECEIVE_CONTAINER_ID");
        public final static Property InputType = new Property(6, String.class, "inputType", false, "INPUT_TYPE");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity then hands every entity a
     * null session.
     */
    private DaoSession daoSession;


    public PallentBoxDao(DaoConfig config) {
        super(config);
    }
    
    public PallentBoxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so that attachEntity can pass the session on to each entity.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BOX_ID is TEXT PRIMARY KEY NOT NULL, so a PallentBox with a null boxId cannot be
        // inserted; all the other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PALLENT_BOX\" (" + //
                "\"BOX_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: boxId
                "\"PLACE_ID\" TEXT," + // 1: placeId
                "\"CONTAINER_ID\" TEXT," + // 2: containerId
                "\"PLACE_TYPE\" TEXT," + // 3: placeType
                "\"RECEIVE_SIDE\" TEXT," + // 4: receiveSide
                "\"RECEIVE_CONTAINER_ID\" TEXT," + // 5: receiveContainerId
                "\"INPUT_TYPE\" TEXT);"); // 6: inputType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails; with true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PALLENT_BOX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PallentBox entity) {
        // The statement is reused across entities, so clearing first makes any null field NULL
        // instead of leaving the previous entity's value in its slot.
        stmt.clearBindings();
 
        String boxId = entity.getBoxId();
        if (boxId != null) {
            // A null boxId leaves parameter 1 NULL, which the NOT NULL primary key rejects on
            // insert.
            stmt.bindString(1, boxId);
        }
 
        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(2, placeId);
        }
 
        String containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.bindString(3, containerId);
        }
 
        String placeType = entity.getPlaceType();
        if (placeType != null) {
            stmt.bindString(4, placeType);
        }
 
        String receiveSide = entity.getReceiveSide();
        if (receiveSide != null) {
            stmt.bindString(5, receiveSide);
        }
 
        String receiveContainerId = entity.getReceiveContainerId();
        if (receiveContainerId != null) {
            stmt.bindString(6, receiveContainerId);
        }
 
        String inputType = entity.getInputType();
        if (inputType != null) {
            stmt.bindString(7, inputType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PallentBox entity) {
        // Same bindings as the DatabaseStatement overload, but on a raw Android SQLiteStatement;
        // both must keep the same seven indexes in the same order.
        stmt.clearBindings();
 
        String boxId = entity.getBoxId();
        if (boxId != null) {
            stmt.bindString(1, boxId);
        }
 
        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(2, placeId);
        }
 
        String containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.bindString(3, containerId);
        }
 
        String placeType = entity.getPlaceType();
        if (placeType != null) {
            stmt.bindString(4, placeType);
        }
 
        String receiveSide = entity.getReceiveSide();
        if (receiveSide != null) {
            stmt.bindString(5, receiveSide);
        }
 
        String receiveContainerId = entity.getReceiveContainerId();
        if (receiveContainerId != null) {
            stmt.bindString(6, receiveContainerId);
        }
 
        String inputType = entity.getInputType();
        if (inputType != null) {
            stmt.bindString(7, inputType);
        }
    }

    @Override
    protected final void attachEntity(PallentBox entity) {
        // The base class handles the entity first; the entity then receives the stored session,
        // which is null if this DAO was built without one.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset; a NULL there gives
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public PallentBox readEntity(Cursor cursor, int offset) {
        // offset lets the base class read this entity from a cursor whose columns for it start at
        // offset rather than 0. Each isNull check keeps SQL NULL as a Java null instead of an
        // empty string.
        PallentBox entity = new PallentBox( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // boxId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // placeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // containerId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // placeType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // receiveSide
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // receiveContainerId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // inputType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PallentBox entity, int offset) {
        // Refills an existing object in place, with the same column-to-field mapping as the
        // constructor-based readEntity; the two must change together.
        entity.setBoxId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPlaceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContainerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlaceType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReceiveSide(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReceiveContainerId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInputType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PallentBox entity, long rowId) {
        // rowId is ignored because boxId is supplied by the caller and stays the key after insert.
        return entity.getBoxId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PallentBox entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getBoxId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PallentBox entity) {
        // A box with no boxId counts as having no key yet.
        return entity.getBoxId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that PallentBox objects may be changed after they are created.
        return true;
    }
    
}
