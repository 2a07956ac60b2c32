package com.sylavik.k3.wms.util;

import android.os.Environment;
import android.util.Log;

import org.xutils.a_2;

import java.io.File;

public class DbConfigs {
    /**
     * Environment.getDataDirectory() is normally "/data", so this gives "/data/data/com.beteng".
     */
    public static final String dataDir = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/com.beteng";
    /**
     * kf.db 本地数据库配置
     */
    public static a_2.a_3 kfDbConfig = new a_2.a_3()
            .a("kf.db")
            .a(new File(dataDir + "/"))
            .a(4).a(new a_2.c_2() {
                /**
                 * 当数据库需要升级时调用此方法
                 */
                @Override
                public void a(a_2 db, int oldVersion, int newVersion) {
                    // On a version change this only writes a log line. No schema migration runs.
                    Log.i("zm-----", "----0.0.0.0-------->");
                }
            });


    /**
     * 卸货本地数据库配置
     */
    public static a_2.a_3 unloadDbConfig = new a_2.a_3()
            .a("unload.db")
            .a(new File(dataDir + "/databases"))
            .a(2).a(new a_2.b_2() {
                /**
                 * 数据库打开时开启wal模式
                 */
                @Override
                public void a(a_2 db) {
                    // Write-ahead logging is turned on each time the database opens. It lets reads
                    // go on while a write is in progress.
                    db.a().enableWriteAheadLogging();
                }
            })
            .a(new a_2.c_2() {
                /**
                 * 当数据库需要升级时调用此方法
                 */
                @Override
                public void a(a_2 db, int oldVersion, int newVersion) {

                }
            });

}
