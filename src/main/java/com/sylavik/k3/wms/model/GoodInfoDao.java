/*
 * Maps GoodInfo objects to the GOOD_INFO table for greenDAO, with create, drop, bind and read
 * steps in the same column order. All columns are NOT NULL and all fields primitive, so values are
 * bound and read without null checks. A lazily built, cached query lists the GoodInfo rows whose
 * OWNER_ID equals a given owner id.
 */
package com.sylavik.k3.wms.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sylavik.k3.wms.dbentity.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class GoodInfoDao extends AbstractDao<GoodInfo, Long> {

    public static final String TABLENAME = "GOOD_INFO";

    public static class Properties {
        /**
         * Indexes 0 to 5 equal the cursor offsets and are one less than the bind positions; Id
         * maps to _id as primary key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property OwnerId = new Property(1, long.class, "ownerId", false, "OWNER_ID");
        public final static Property Length = new Property(2, double.class, "Length", false, "LENGTH");
        public final static Property Width = new Property(3, double.class, "Width", false, "WIDTH");
        public final static Property Height = new Property(4, double.class, "Height", false, "HEIGHT");
        public final static Property Count = new Property(5, double.class, "Count", false, "COUNT");
    }

    /**
     * Built on the first call to _querySubOrderBillInfo_GoogsInfo and reused afterwards; creation
     * is guarded by this DAO's monitor.
     */
    private Query<GoodInfo> subOrderBillInfo_GoogsInfoQuery;

    public GoodInfoDao(DaoConfig config) {
        super(config);
    }

    public GoodInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GOOD_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"OWNER_ID\" INTEGER NOT NULL ," + // 1: ownerId
                "\"LENGTH\" REAL NOT NULL ," + // 2: Length
                "\"WIDTH\" REAL NOT NULL ," + // 3: Width
                "\"HEIGHT\" REAL NOT NULL ," + // 4: Height
                "\"COUNT\" REAL NOT NULL );"); // 5: Count
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOOD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodInfo entity) {
        stmt.clearBindings();
        // The id is always bound, even when it is 0, so an insert stores exactly this id rather
        // than letting SQLite pick one; ids must therefore be distinct before inserting.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getOwnerId());
        stmt.bindDouble(3, entity.getLength());
        stmt.bindDouble(4, entity.getWidth());
        stmt.bindDouble(5, entity.getHeight());
        stmt.bindDouble(6, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodInfo entity) {
        // Same binding as the DatabaseStatement overload, for a plain SQLiteStatement; keep both
        // bodies identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getOwnerId());
        stmt.bindDouble(3, entity.getLength());
        stmt.bindDouble(4, entity.getWidth());
        stmt.bindDouble(5, entity.getHeight());
        stmt.bindDouble(6, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed because _id is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public GoodInfo readEntity(Cursor cursor, int offset) {
        // Cursor reads follow column order, which matches the parameter order of the six-argument
        // constructor.
        GoodInfo entity = new GoodInfo( //
                cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // ownerId
                cursor.getDouble(offset + 2), // Length
                cursor.getDouble(offset + 3), // Width
                cursor.getDouble(offset + 4), // Height
                cursor.getDouble(offset + 5) // Count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GoodInfo entity, int offset) {
        // In-place variant of readEntity, using the same offsets as the constructor path.
        entity.setId(cursor.getLong(offset + 0));
        entity.setOwnerId(cursor.getLong(offset + 1));
        entity.setLength(cursor.getDouble(offset + 2));
        entity.setWidth(cursor.getDouble(offset + 3));
        entity.setHeight(cursor.getDouble(offset + 4));
        entity.setCount(cursor.getDouble(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(GoodInfo entity, long rowId) {
        // Because the id is always bound on insert, the returned row id equals the id the entity
        // already had.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GoodInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoodInfo entity) {
        // Always throws UnsupportedOperationException, so any greenDAO path that calls hasKey for
        // GoodInfo fails instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }


    /** Internal query to resolve the "googsInfo" to-many relationship of SubOrderBillInfo. */
    public List<GoodInfo> _querySubOrderBillInfo_GoogsInfo(long ownerId) {
        // The lock covers only the lazy build, so two threads cannot both build the query; running
        // it happens outside the lock.
        synchronized (this) {
            if (subOrderBillInfo_GoogsInfoQuery == null) {
                QueryBuilder<GoodInfo> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real owner id is supplied on each
                // call through setParameter.
                queryBuilder.where(Properties.OwnerId .eq(null));
                subOrderBillInfo_GoogsInfoQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the shared query, so setting the
        // parameter does not disturb another thread. For example, ownerId 42 returns the rows with
        // OWNER_ID 42, or an empty list if there are none.
        Query<GoodInfo> query = subOrderBillInfo_GoogsInfoQuery.forCurrentThread();
        query.setParameter(0, ownerId);
        return query.list();
    }


}
