/*
 * greenDAO mapping between User objects and the USER table, using the same ordinal, bind-position
 * (ordinal plus one) and cursor-offset scheme for all nine columns. The Long id lives in an
 * INTEGER PRIMARY KEY column, so SQLite can assign it when it is left null, and
 * updateKeyAfterInsert copies the assigned row id back into the entity. IS_SAME_USER is the one
 * column that is bound and read without a null check, because it comes from a primitive field.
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
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id rather than an upper-case name. Ordinal 0 means it is read
         * at offset + 0 and bound at position 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property PassWord = new Property(2, String.class, "passWord", false, "PASS_WORD");
        public final static Property EmployeeCode = new Property(3, String.class, "employeeCode", false, "EMPLOYEE_CODE");
        public final static Property HouseId = new Property(4, String.class, "houseId", false, "HOUSE_ID");
        public final static Property HouseName = new Property(5, String.class, "houseName", false, "HOUSE_NAME");
        public final static Property MaterIdentityMode = new Property(6, String.class, "materIdentityMode", false, "MATER_IDENTITY_MODE");
        public final static Property HouseLevel = new Property(7, Integer.class, "houseLevel", false, "HOUSE_LEVEL");
        /**
         * Typed boolean.class, not Boolean.class, matching the primitive field and the NOT NULL
         * column.
         */
        public final static Property IsSameUser = new Property(8, boolean.class, "isSameUser", false, "IS_SAME_USER");
    }



    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing USER table is left as is. With false, creating it
        // twice raises an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of the SQLite rowid, so an insert without an id
        // gets the next row number. IS_SAME_USER is NOT NULL to match the field that can never be
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"PASS_WORD\" TEXT," + // 2: passWord
                "\"EMPLOYEE_CODE\" TEXT," + // 3: employeeCode
                "\"HOUSE_ID\" TEXT," + // 4: houseId
                "\"HOUSE_NAME\" TEXT," + // 5: houseName
                "\"MATER_IDENTITY_MODE\" TEXT," + // 6: materIdentityMode
                "\"HOUSE_LEVEL\" INTEGER," + // 7: houseLevel
                "\"IS_SAME_USER\" INTEGER NOT NULL);"); // 8: isSameUser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clears the previous entity's parameters. A null field then binds as NULL instead of a
        // stale value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 unbound, so SQLite picks the row id. A set id is written
            // as given.
            stmt.bindLong(1, id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String passWord = entity.getPassWord();
        if (passWord != null) {
            stmt.bindString(3, passWord);
        }
 
        String employeeCode = entity.getEmployeeCode();
        if (employeeCode != null) {
            stmt.bindString(4, employeeCode);
        }
 
        String houseId = entity.getHouseId();
        if (houseId != null) {
            stmt.bindString(5, houseId);
        }
 
        String houseName = entity.getHouseName();
        if (houseName != null) {
            stmt.bindString(6, houseName);
        }
 
        String materIdentityMode = entity.getMaterIdentityMode();
        if (materIdentityMode != null) {
            stmt.bindString(7, materIdentityMode);
        }
 
        Integer houseLevel = entity.getHouseLevel();
        if (houseLevel != null) {
            stmt.bindLong(8, houseLevel);
        }
 
        // Always bound, because the primitive cannot be null: true becomes 1 and false becomes 0.
        stmt.bindLong(9, entity.getIsSameUser() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, on Android's SQLiteStatement. Both bodies
     * must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String passWord = entity.getPassWord();
        if (passWord != null) {
            stmt.bindString(3, passWord);
        }
 
        String employeeCode = entity.getEmployeeCode();
        if (employeeCode != null) {
            stmt.bindString(4, employeeCode);
        }
 
        String houseId = entity.getHouseId();
        if (houseId != null) {
            stmt.bindString(5, houseId);
        }
 
        String houseName = entity.getHouseName();
        if (houseName != null) {
            stmt.bindString(6, houseName);
        }
 
        String materIdentityMode = entity.getMaterIdentityMode();
        if (materIdentityMode != null) {
            stmt.bindString(7, materIdentityMode);
        }
 
        Integer houseLevel = entity.getHouseLevel();
        if (houseLevel != null) {
            stmt.bindLong(8, houseLevel);
        }
 
        stmt.bindLong(9, entity.getIsSameUser() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset + 0. Because the column is INTEGER PRIMARY KEY, a stored row
        // always has one, and null appears only if the cursor supplies NULL there.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first, so NULL becomes null rather than 0 or an
        // empty value. isSameUser, at offset + 8, is read directly; the NOT NULL column guarantees
        // a value there, and nonzero means true.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // passWord
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // employeeCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // houseId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // houseName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // materIdentityMode
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // houseLevel
            cursor.getShort(offset + 8) != 0 // isSameUser
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing User, the id included, from the row at offset. A
        // NULL column clears its field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassWord(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmployeeCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHouseId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHouseName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMaterIdentityMode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHouseLevel(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        // No isNull check, for the same NOT NULL reason as in the constructor-based readEntity.
        entity.setIsSameUser(cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so it can later be found, updated or
        // deleted by key. For example, inserting a User with null id into an empty table sets its
        // id to 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        // Null-safe: a null User gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Dereferences entity without a check, so it must not be null. It reports false for a User
        // not yet inserted whose id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that User instances are mutable and can be changed in place, which the
        // setter-based readEntity and updateKeyAfterInsert both do.
        return true;
    }
    
}
