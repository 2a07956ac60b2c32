/*
 * Sends Retrofit calls through OkHttp to a one-thread ServerSocket on loopback that answers each
 * request with the status and body the test has set. Each call is wrapped in ResultCallback around
 * a Recorder, an ApiCallback whose Screen records whether the loading indicator was dismissed and
 * which error was shown. request() enqueues the call and waits on a latch that opens on either
 * onSuccess or showErrorMsg. Then each test checks which path one kind of answer takes: success,
 * false result, relogin, HTTP error, no answer, or bad JSON.
 */
package com.zalvorix.framework.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.launcher.JvmRoutes;
import com.alibaba.android.arouter.routes.ARouter$$Group$$login;
import com.sylavik.k3.wms.ui.LoginActivity;
import com.zalvorix.framework.BaseApp;
import com.zalvorix.framework.interfaces.LoadingView;
import com.zalvorix.framework.model.ApiResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * ResultCallback with ApiCallback against a loopback HTTP server: how each kind of answer reaches
 * the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ResultCallbackTest.TestApp.class)
public class ResultCallbackTest {

    /** The answer of the loopback server: a status line and a body, or null to never answer. */
    private volatile String status = "200 OK";
    /**
     * Volatile because the test thread writes it and the server thread reads it at each request.
     */
    private volatile String body;
    private ServerSocket server;
    private Thread serverThread;
    /**
     * Every accepted socket, including those left open for the no-answer case, so tearDown can
     * close them; both threads touch it, so it is used only under its own lock.
     */
    private final List<Socket> open = new ArrayList<>();
    private TestApi api;

    interface TestApi {
        @GET("item")
        Call<ApiResponse<Item>> item();
    }

    static class Item {
        String name;
    }

    /** Records what the screen is told. */
    static class Screen implements LoadingView {
        /**
         * Count 1, opened by whichever callback comes first; the latch also makes the plain fields
         * written before countDown visible to the waiting test thread.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * request() reads this right after the latch opens, so every kind of answer must have
         * dismissed the indicator by then.
         */
        boolean dismissed;
        String error;

        @Override
        public void dismissLoadIndicator() {
            dismissed = true;
        }

        @Override
        public void showErrorMsg(String errorMsg) {
            error = errorMsg;
            done.countDown();
        }
    }

    static class Recorder extends ApiCallback<Item> {
        final Screen screen;
        Item data;

        Recorder(Screen screen) {
            // The screen goes to ApiCallback, which calls its dismiss and error methods, and is
            // kept here so tests can read it.
            super(screen);
            this.screen = screen;
        }

        @Override
        protected void onSuccess(Item data) {
            this.data = data;
            screen.done.countDown();
        }
    }

    /**
     * The framework's application. The test manifest carries no versionName, which ARouter.init
     * reads; debug mode lets tearDown reset ARouter, so each test's application is the one it starts
     * activities from.
     */
    public static class TestApp extends BaseApp {
        @Override
        public void onCreate() {
            shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).versionName = "test";
            ARouter.openDebug();
            super.onCreate();
        }
    }

    @Before
    public void setUp() throws IOException {
        // Port 0 takes a free port, and binding to loopback keeps the server local.
        server = new ServerSocket(0, 10, java.net.InetAddress.getLoopbackAddress());
        serverThread = new Thread(this::serve);
        serverThread.start();
        // A 500 ms read timeout ends the no-answer case well within request()'s 10-second wait.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(500, TimeUnit.MILLISECONDS).build();
        api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getLocalPort() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(TestApi.class);
    }

    @After
    public void tearDown() throws Exception {
        // Closing the listening socket makes accept throw, which ends serve(); closing the open
        // sockets frees the connection that got no answer.
        server.close();
        synchronized (open) {
            for (Socket s : open) s.close();
        }
        serverThread.join(2000);
        // Resets ARouter so the next test initialises it again with its own application.
        ARouter.getInstance().destroy();
    }

    /**
     * Handles one connection at a time: it reads the request line and headers up to the blank
     * line, never reads a body, then writes a fixed response or leaves the socket open.
     */
    private void serve() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                synchronized (open) {
                    open.add(socket);
                }
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = in.readLine()) != null && !line.isEmpty()) {
                    // request line and headers
                }
                // The socket is left open and stays in the list, so OkHttp waits until its read
                // timeout.
                if (body == null) continue; // never answers: the client times out
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                // Content-Length and Connection: close let OkHttp read exactly the body and not
                // reuse the connection.
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
                socket.close();
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * The call is enqueued asynchronously, so the latch is the only sign that an answer arrived; a
     * 10-second wait turns a lost answer into a failure instead of a hang.
     */
    private Recorder request() throws InterruptedException {
        Recorder recorder = new Recorder(new Screen());
        api.item().enqueue(new ResultCallback<>(recorder));
        assertTrue("no answer reached the callback", recorder.screen.done.await(10, TimeUnit.SECONDS));
        assertTrue(recorder.screen.dismissed);
        return recorder;
    }

    @Test
    public void successAnswerReachesOnSuccess() throws Exception {
        // result true with data goes to onSuccess with the parsed item and shows no error.
        body = "{\"result\":true,\"message\":\"\",\"data\":{\"name\":\"A-01-02\"}}";
        Recorder r = request();
        assertEquals("A-01-02", r.data.name);
        assertNull(r.screen.error);
    }

    @Test
    public void falseResultShowsServerMessage() throws Exception {
        // result false goes to showErrorMsg with the server's message, and onSuccess is not
        // called.
        body = "{\"result\":false,\"message\":\"库位不存在\"}";
        Recorder r = request();
        assertEquals("库位不存在", r.screen.error);
        assertNull(r.data);
    }

    @Test
    public void reloginCleansCacheAndRoutesToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "order.json");
        assertTrue(cached.createNewFile());
        // the route table ARouter's processor made from LoginActivity's @Route, as ARouter.init finds it on a device
        JvmRoutes.register(new ARouter$$Group$$login());
        // This message sends the callback down the relogin path instead of only showing the error.
        body = "{\"result\":false,\"message\":\"请重新登录\"}";

        Recorder r = request();

        assertEquals("请重新登录", r.screen.error);
        // the cache is cleaned after the message is shown, then the login screen is started
        Intent started = null;
        // Cleanup and navigation happen after the message, off the test thread, so the main looper
        // is run up to 100 times, 50 ms apart, about 5 seconds, until an activity start shows up.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            if (started == null) Thread.sleep(50);
        }
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(cached.exists());
    }

    @Test
    public void httpErrorShowsServerError() throws Exception {
        // An HTTP error gives a fixed message whatever the body holds.
        status = "500 Internal Server Error";
        body = "{}";
        assertEquals("服务器不稳定，请稍后重试", request().screen.error);
    }

    @Test
    public void timeoutShowsTimeoutMessage() throws Exception {
        // The server never answers, so the 500 ms read timeout gives the timeout message.
        body = null;
        assertEquals("网络连接超时，请稍后重试", request().screen.error);
    }

    @Test
    public void malformedJsonShowsParseError() throws Exception {
        // message is an object where a string is expected, so Gson fails and the parse-error
        // message is shown even though result is true.
        body = "{\"result\":true,\"message\":{}}";
        assertEquals("数据解析错误，请稍后重试", request().screen.error);
    }
}
