package com.sylavik.k3.wms.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.callback.LoginView;
import com.sylavik.k3.wms.dbentity.DaoSession;
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.model.UserModel;
import com.sylavik.k3.wms.util.CryptoUtils;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.net.ApiError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** LoginPresenter against the stand-in server's AppLogin records, through the app's own Retrofit service. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /**
     * Set anew by setUp before each test.
     */
    private StandInServer server;

    /** Records what the login screen is told. */
    static class Screen implements LoginView {
        /**
         * Counted down by whichever callback runs first; login() waits on it.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * A Boolean, so that null shows login(boolean) was never called.
         */
        Boolean proceed;
        String error;

        @Override
        public void login(boolean proceed) {
            this.proceed = proceed;
            done.countDown();
        }

        @Override
        public void onFail(ApiError apiError) {
            error = apiError.getMessage();
            done.countDown();
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
    }

    private Screen login(String userName, String password) throws InterruptedException {
        UserModel model = new UserModel();
        model.setUserName(userName);
        model.setPassword(password);
        model.setEmployeeCode("E01");
        // Both remember boxes are checked, which is why the success test expects the plain
        // password to be kept on the user.
        model.setCbRememberAccountIsChecked(true);
        model.setCbRememberPasswordIsChecked(true);
        Screen screen = new Screen();
        new LoginPresenter(screen).login(model);
        // Fails the test if neither callback has run within 10 s of running the main looper.
        assertTrue("no answer reached the screen", TestSupport.await(screen.done, 10));
        return screen;
    }

    @Test
    public void successSavesUserFactoryMenusAndCollectFlag() throws Exception {
        // This answer is served only when the request's userCode is "zhang". Its houseLevel 2,
        // first custId C1 and two menu ids are what the assertions read back.
        server.answer("AppLogin", Collections.singletonMap("userCode", "zhang"), "{\"result\":true,\"message\":\"\",\"data\":{"
                + "\"token\":\"tk1\",\"houseId\":\"H1\",\"houseName\":\"一号仓\",\"houseLevel\":2,\"areaList\":[\"A区\"],"
                + "\"custList\":[{\"custId\":\"C1\",\"custName\":\"一厂\"}],\"menuList\":[\"RF_01_01\",\"RF_03_23\"]}}");

        Screen screen = login("zhang", "pw123");

        // On this answer the presenter reports success with login(false), and error stays null
        // because onFail never ran.
        assertEquals(Boolean.FALSE, screen.proceed);
        assertNull(screen.error);
        // the password goes out encrypted, and is kept plain (remembered) on the device
        assertEquals(CryptoUtils.aesEncrypt("pw123"), server.lastData("AppLogin").getAsJsonObject().get("password").getAsString());
        DaoSession session = DaoManager.getInstance().getSessionLazy();
        // The single user row is read back by id 1, the first id in this fresh database.
        User user = session.getUserDao().load(1L);
        assertEquals("zhang", user.getUserName());
        assertEquals("pw123", user.getPassWord());
        assertEquals("H1", user.getHouseId());
        assertEquals("一号仓", user.getHouseName());
        assertEquals(Integer.valueOf(2), user.getHouseLevel());
        // The first entry of custList is stored as a factory and also set as DEFAULT_FACTORY.
        assertEquals("C1", session.getFactoryDao().loadAll().get(0).getCustId());
        assertEquals("C1", SpHelper.getDefault().getString("DEFAULT_FACTORY"));
        assertEquals(2, session.getMenuDao().count());
        assertTrue(SpHelper.getDefault().getBoolean("is_collect_materials"));
        assertEquals("tk1", SpHelper.getDefault().getString("User_token"));
    }

    @Test
    public void failingAnswerShowsServerMessageAndSavesNothing() throws Exception {
        // The refusal carries only result false and the message, with no data at all.
        server.answer("AppLogin", Collections.singletonMap("userCode", "li"), "{\"result\":false,\"message\":\"密码错误\"}");

        Screen screen = login("li", "bad");

        assertEquals("密码错误", screen.error);
        // Still null, because login(boolean) was never called.
        assertNull(screen.proceed);
        DaoSession session = DaoManager.getInstance().getSessionLazy();
        assertEquals(0, session.getUserDao().count());
        assertEquals(0, session.getFactoryDao().count());
        assertEquals(0, session.getMenuDao().count());
        assertFalse(SpHelper.getDefault().getBoolean("is_collect_materials"));
    }
}
