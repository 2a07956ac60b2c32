package com.sylavik.k3.wms;

import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.net.ApiClient;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * What the tests share in one JVM. ApiClient builds its Retrofit once, so one stand-in server serves every test; each
 * test gives its own records (told apart by the request fields). Each Robolectric test starts a new App with its own
 * database and preferences, while DaoManager and SpHelper keep what they got from the first App: fresh() drops that.
 */
public final class TestSupport {
    private static StandInServer server;

    private TestSupport() {
    }

    public static synchronized StandInServer server() throws IOException {
        if (server == null) server = new StandInServer().start();
        ApiClient.setBaseUrl(server.url());
        App.baseUrl = server.url();
        return server;
    }

    public static void fresh() throws ReflectiveOperationException {
        Field dao = DaoManager.class.getDeclaredField("instance");
        dao.setAccessible(true);
        dao.set(null, null);
        Field sp = SpHelper.class.getDeclaredField("instances");
        sp.setAccessible(true);
        ((Map<?, ?>) sp.get(null)).clear();
    }

    /** Waits for the latch while running the main looper, where Retrofit's callbacks arrive. */
    public static boolean await(CountDownLatch latch, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (latch.await(20, TimeUnit.MILLISECONDS)) return true;
        }
        return false;
    }
}
