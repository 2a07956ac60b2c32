/*
 * Application class that runs once per process start to set up crash reporting, several libraries,
 * the Stetho debugging bridge, multidex, the GreenDao session and UpdateBuilder, and that keeps
 * process-wide state in static fields reached through static getters. Screens queue labels with
 * enqueuePrintData. A single background thread locks the same queue, prints the label entries it
 * finds every half second and drops them on its next round. Server time is rebuilt from two stored
 * values and the elapsed-realtime clock. A lifecycle listener switches scanner output as the app
 * moves between foreground and background on one device brand.
 */
package com.sylavik.k3.wms;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.facebook.stetho.Stetho;
import com.sylavik.k3.wms.base.MenuRegistry;
import com.sylavik.k3.wms.dbentity.DaoMaster;
import com.sylavik.k3.wms.dbentity.DaoSession;
import com.sylavik.k3.wms.model.PrintData;
import com.sylavik.k3.wms.model.PrintDataServiceGet;
import com.sylavik.k3.wms.model.WarehouseContainQrInfo;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.ForegroundTracker;
import com.sylavik.k3.wms.util.SpHelper;
import com.sylavik.k3.wms.util.bluetoothprint.printer.JQPrinter;
import com.sylavik.k3.wms.util.db.DbConfig;
import com.sylavik.k3.wms.util.db.DbUpgradeHelper;
import com.sylavik.k3.wms.zksdk.LabelPrinter;
import com.pgyersdk.crash.PgyCrashManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.zalvorix.framework.BaseApp;
import com.zalvorix.framework.net.ApiClient;
import com.zalvorix.framework.util.Logger;
import com.zalvorix.framework.util.ToastUtils2;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import update.UpdateBuilder;

public class App extends BaseApp {
    // 是否是开发测试模式
    public static boolean testMode = true;
    //后台api地址
    public static String baseUrl = "http://office.customer.example:8084/android.asmx";
    public static String serverName;
    public static WarehouseContainQrInfo warehouseContainQrInfo;
    // App的上下文
    private static App instance;
    //主线程handler
    private static Handler mainHandler;
    //GreenDao获取数据库对象
    private static DaoSession daoSession;
    /**
     * Overwritten from stored preferences on every getSystemTime call, together with
     * systemTimeService.
     */
    public static long systemTimeStart;
    private static long systemTimeService;
    public static String deviceCode;
    public static List<String> stringCache;

    /**
     * Shared by enqueuePrintData and printThread; every read or change in this class holds this
     * list's monitor, since LinkedList itself is not synchronized.
     */
    private static LinkedList<PrintData> printQueue = new LinkedList<>();

    public static BluetoothAdapter defaultBluetoothAdapter = null;
    /**
     * Checked before each label, so while false the current round stops printing early.
     */
    public static boolean printEnabled = false;
    // 后台打印线程：每轮移除上一轮已处理的数据，再打印当前队列
    private static Thread printThread = new Thread(() -> {
        // Count of entries handled in the previous round; they are still at the head of the queue.
        int lastSize = 0;
        while (true) {
            synchronized (printQueue) {
                // Removes from the head because new entries are appended at the tail; for example
                // with A, B, C printed last round and D added meanwhile, this leaves only D.
                for (int i = 0; i < lastSize; i++) {
                    printQueue.remove();
                }
            }
            int size;
            synchronized (printQueue) {
                // The size is fixed for the round, so entries queued while printing are not
                // reached this round and survive the next round's removal.
                size = printQueue.size();
            }
            lastSize = size;
            if (size != 0) {
                for (int i = 0; (i < size) && printEnabled; i++) {
                    PrintData printData;
                    synchronized (printQueue) {
                        printData = printQueue.get(i);
                    }
                    // A new printer object is made per entry; entries of any other PrintData type
                    // are passed over but still dropped next round.
                    LabelPrinter lp = new LabelPrinter();
                    if (printData instanceof PrintDataServiceGet) {
                        // Catching here keeps one failed label from ending the thread, which would
                        // stop all later printing.
                        try {
                            lp.printWaybillLabel((PrintDataServiceGet) printData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Half-second pause between rounds, so a queued label waits up to about 500 ms plus
            // the time to print earlier ones.
            SystemClock.sleep(500);
        }
    });
    public JQPrinter jqPrinter = null;

    public static Handler getMainHandler() {
        return mainHandler;
    }
    public BluetoothAdapter bluetoothAdapter = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the later init steps can already call getInstance.
        instance = this;
        // Created on the main thread inside onCreate, so the handler posts to the main looper.
        mainHandler = new Handler();
        initCrashReport();
        initLibraries();
        Stetho.initializeWithDefaults(this);
        MultiDex.install(this);
        // getWritableDatabase opens or creates the database on the calling thread, running the
        // helper's upgrade step if the schema version changed.
        initDatabase();
        UpdateBuilder.init(this);
    }

    public static App getInstance() {
        return instance;
    }

    private void initDatabase() {
        DbConfig.enabled = false;
        DbUpgradeHelper helper = new DbUpgradeHelper(this,
                "TYD_PHONE_DB", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        // The session returned by getDaoSession; it is null until onCreate reaches this step.
        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 初始化第三方库
     */
    private void initLibraries() {
        ToastUtils2.init(this);
        SpHelper.init(this);
        if ("http://w.customer.example/k3_wms/".equals("http://w.customer.example/k3_wms/")) {
            //生产环境
            testMode = false;
            baseUrl = "http://pda.customer.example:8083/android.asmx";
        }
        Logger.setEnabled(false);

        PgyCrashManager.register();
        ApiClient.setDebugMode(false);
        if ("k3ClientTest".equals("k3ClientProduct")) {
            String url = SPUtils.getInstance("sp_name_setting").getString("base_url_test");
            if (TextUtils.isEmpty(url)) {
                ApiClient.setBaseUrl("http://w.customer.example/k3_wms/");
            } else {
                ApiClient.setBaseUrl(url + "/k3_wms/");
            }
        } else {
            ApiClient.setBaseUrl("http://w.customer.example/k3_wms/");
        }
        DaoManager.getInstance();
        MenuRegistry.getInstance();
        // A Thread can be started only once; under Robolectric, the app's host here, onCreate runs once
        // per test in one process, so a thread already started is left running.
        if (printThread.getState() == Thread.State.NEW) printThread.start();
        // Each callback builds a new ScannerOutput bound to this app; on other brands both
        // callbacks do nothing.
        new ForegroundTracker().register(this, new ForegroundTracker.LifecycleListener() {
            @Override
            public void onForeground() {
                if (Build.BRAND.equals("iData")) {
                    //App回到前台
                    com.velraria.scanner.ScannerOutput scanner = new com.velraria.scanner.ScannerOutput(App.this);
                    // Sets the reverse pair of values from onBackground, so the two callbacks undo
                    // each other.
                    scanner.setKeyboardOutput(0);
                    scanner.setBroadcastOutput(1);
                }

            }

            @Override
            public void onBackground() {
                //App进入后台
                if (Build.BRAND.equals("iData")) {
                    com.velraria.scanner.ScannerOutput scanner = new com.velraria.scanner.ScannerOutput(App.this);
                    scanner.setKeyboardOutput(1);
                    scanner.setBroadcastOutput(0);
                }
            }
        });
    }

    /**
     * Stored in the default SpHelper preferences, so the ticket outlives the process until
     * overwritten.
     */
    public static void setUserTicket(String userTicket) {
        SpHelper.getDefault().putString("KEY_USER_TICKET", userTicket);
    }

    public static String getUserTicket() {
        return SpHelper.getDefault().getString("KEY_USER_TICKET");
    }

    public static void setSystemTimeService(long systemTimeService) {
        App.systemTimeService = systemTimeService;
    }

    public static void enqueuePrintData(PrintData printData) {
        synchronized (printQueue) {
            printQueue.add(printData);
        }
    }

    public static long getSystemTime() {
        systemTimeStart = SPUtils.getInstance().getLong("SYSTEM_TIME_START");
        systemTimeService = SPUtils.getInstance().getLong("SYSTEM_TIME_SERVICE");
        // Server time now is the stored server time plus the time elapsed since the stored start
        // mark; for example, a start mark of 10,000 ms, stored server time T and elapsed realtime
        // 15,000 ms give T + 5,000 ms.
        return SystemClock.elapsedRealtime() - systemTimeStart + systemTimeService;
    }

    //bugly 错误上报,获取应用信息
    private void initCrashReport() {
        CrashReport.initCrashReport(getApplicationContext());
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = readProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // A null name from readProcessName counts as the main process; otherwise only a process
        // named exactly as the package uploads, so a process whose name adds a suffix to the
        // package does not.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.setDeviceId(context, DeviceUtils.getUniqueDeviceId());
        //设置手机型号
        CrashReport.setDeviceModel(context, Build.MODEL);
        // 初始化Bugly
        CrashReport.initCrashReport(context, strategy);
    }

    /**
     * Reads the command line the kernel exposes for the pid and returns its first line, or null if
     * the file cannot be read.
     */
    private static String readProcessName(int pid) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
            String processName = in.readLine();
            // trim also strips trailing NUL padding, since it removes every char up to U+0020; an
            // empty or null line is returned unchanged.
            processName = TextUtils.isEmpty(processName) ? processName : processName.trim();
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception, so callers must treat null as an unknown name.
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, makes classes from secondary dex files loadable while
        // the app initialises.
        MultiDex.install(base);
    }
}
