/*
 * Upgrades a greenDAO schema while keeping the rows: each listed table that exists is copied into
 * a temporary table, the caller's callback drops and recreates the tables, and the saved rows are
 * copied back through the columns the old and new layouts share. Every backup must be taken before
 * onDropTables runs, since the drop removes the originals. Tables that had no earlier copy come
 * back empty.
 */
package com.sylavik.k3.wms.util.db;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Description: 数据库升级迁移：旧表数据先存入临时表，删表重建后再按新旧表共有的列写回
 */
public final class DbConfig {
    /**
     * 是否打印迁移日志
     */
    public static boolean enabled = true;

    private static final String TAG = "DbConfig";
    private static final String TEMP_SUFFIX = "_TEMP";

    private DbConfig() {
    }

    /**
     * 建表、删表由调用方交给 DaoMaster
     */
    public interface SchemaCallback {
        void onCreateTables(Database db, boolean ifNotExists);

        void onDropTables(Database db, boolean ifExists);
    }

    /**
     * Builds a DaoConfig for each DAO class to learn its table name and property-to-column
     * mapping, then runs backup, drop, create and restore in that order.
     */
    @SafeVarargs
    public static void migrate(Database db, SchemaCallback callback, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        log("迁移开始，表数：" + configs.size());
        List<DaoConfig> saved = new ArrayList<>();
        for (DaoConfig config : configs) {
            if (tableExists(db, config.tablename)) {
                String temp = config.tablename + TEMP_SUFFIX;
                // A leftover backup with the same name would make the CREATE below fail, so it is
                // cleared first.
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                db.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + config.tablename + "\"");
                saved.add(config);
                log("已备份：" + config.tablename);
            }
        }
        // Drop tolerates missing tables; create is asked without IF NOT EXISTS, which works
        // because the tables were just dropped.
        callback.onDropTables(db, true);
        callback.onCreateTables(db, false);
        for (DaoConfig config : saved) {
            restore(db, config);
        }
        log("迁移完成");
    }

    private static void restore(Database db, DaoConfig config) {
        String temp = config.tablename + TEMP_SUFFIX;
        List<String> oldColumns = getColumns(db, temp);
        List<String> insertColumns = new ArrayList<>();
        List<String> selectColumns = new ArrayList<>();
        for (Property property : config.properties) {
            String column = "\"" + property.columnName + "\"";
            // Example: old table has NAME and QTY, new properties are NAME, QTY, COUNT (int) and
            // NOTE (String); the insert lists NAME, QTY, COUNT and selects NAME, QTY, 0 AS COUNT,
            // while NOTE is left out and takes the column's default.
            if (oldColumns.contains(property.columnName)) {
                insertColumns.add(column);
                selectColumns.add(column);
            } else if (property.type.isPrimitive()) {
                // 新增的非空列（基本类型）旧数据没有值，写入 0
                insertColumns.add(column);
                selectColumns.add("0 AS " + column);
            }
        }
        // With no shared columns nothing is copied, yet the backup is still dropped below, so
        // those rows do not come back.
        if (!insertColumns.isEmpty()) {
            db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + TextUtils.join(",", insertColumns)
                    + ") SELECT " + TextUtils.join(",", selectColumns) + " FROM \"" + temp + "\"");
        }
        db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
        log("已恢复：" + config.tablename + "，列：" + insertColumns);
    }

    private static boolean tableExists(Database db, String tableName) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                    new String[]{"table", tableName});
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows but still carries the column names, which is all restore
            // needs.
            cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null);
            if (cursor != null) {
                for (String name : cursor.getColumnNames()) {
                    columns.add(name);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return columns;
    }

    private static void log(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }
}
