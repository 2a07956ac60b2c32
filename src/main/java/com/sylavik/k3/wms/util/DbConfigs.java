/*
 * Holds two xUtils DaoConfig objects built once at class load: kf.db at version 4 directly under
 * dataDir, and unload.db at version 2 under its databases subfolder, with WAL enabled on open.
 */
package com.sylavik.k3.wms.util;

import android.os.Environment;
import android.util.Log;

import org.xutils.DbManager;

import java.io.File;

public class DbConfigs {
    /**
     * The path is prefixed with /data, so when Environment.getDataDirectory() is the usual /data
     * it becomes /data/data/ followed by the fixed package folder.
     */
    public static final String dataDir = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/com.beteng";
    /**
     * kf.db 本地数据库配置
     */
    public static DbManager.DaoConfig kfDbConfig = new DbManager.DaoConfig()
            .setDbName("kf.db")
            .setDbDir(new File(dataDir + "/"))
            .setDbVersion(4).setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                /**
                 * 当数据库需要升级时调用此方法
                 */
                @Override
                public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    // Only writes a log line; no schema change is made here when an older kf.db is
                    // upgraded to version 4.
                    Log.i("zm-----", "----0.0.0.0-------->");
                }
            });


    /**
     * 卸货本地数据库配置
     */
    public static DbManager.DaoConfig unloadDbConfig = new DbManager.DaoConfig()
            .setDbName("unload.db")
            .setDbDir(new File(dataDir + "/databases"))
            .setDbVersion(2).setDbOpenListener(new DbManager.DbOpenListener() {
                /**
                 * 数据库打开时开启wal模式
                 */
                @Override
                public void onDbOpened(DbManager db) {
                    // Write-ahead logging is switched on every time unload.db opens, which lets
                    // reads proceed while a write is in progress.
                    db.getDatabase().enableWriteAheadLogging();
                }
            })
            .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                /**
                 * 当数据库需要升级时调用此方法
                 */
                @Override
                public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                }
            });

}
