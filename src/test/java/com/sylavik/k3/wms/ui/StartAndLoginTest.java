package com.sylavik.k3.wms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.Menu;
import com.sylavik.k3.wms.ui.home.MainActivity;
import com.sylavik.k3.wms.ui.home.adapter.HomeAdapter;
import com.sylavik.k3.wms.ui.home.adapter.PageAdapter;
import com.sylavik.k3.wms.util.CryptoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import standin.StandInServer;

/** S1: from the launcher through Login to the home menus, against the stand-in server (each test its own user). */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /**
     * The prefix that stored menu ids and menu intent actions carry; it is stripped to compare
     * with the short ids.
     */
    private static final String ACTION = "com.sylavik.k3.wms.beteng.product.";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
    }

    /** The menu ids on one tab of the home screen, with that tab shown. */
    private static Set<String> menusOnTab(MainActivity main, int tab) {
        RecyclerView grid = shownGrid(main, tab);
        Set<String> ids = new HashSet<>();
        for (Menu menu : ((HomeAdapter) grid.getAdapter()).getData()) ids.add(menu.getMenuId().replace(ACTION, ""));
        return ids;
    }

    /**
     * Setting the tab and idling the looper lets the page fragment's view exist. Measuring and
     * laying out at 480x800 makes the RecyclerView create the child views that the tests click.
     */
    private static RecyclerView shownGrid(MainActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView grid = ((PageAdapter) pager.getAdapter()).getPageFragment(tab).getView().findViewById(R.id.rvl_menu);
        grid.measure(480, 800);
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    @Test
    public void knownUserLandsOnHomeWithGrantedMenusInTheirTabs() throws Exception {
        TestSupport.knowUser(server, "s1ok", "H1", "RF_01_04", "RF_02_06", "RF_01_07", "RF_03_01");

        MainActivity main = TestSupport.startToMain("s1ok");

        assertEquals(5, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        // RF_01_04 and RF_01_07 share group RF_01, so both land on tab 0 even though they are
        // granted with other ids between them.
        assertEquals(new HashSet<>(Arrays.asList("RF_01_04", "RF_01_07")), menusOnTab(main, 0));
        assertEquals(Collections.singleton("RF_02_06"), menusOnTab(main, 1));
        assertEquals(Collections.singleton("RF_03_01"), menusOnTab(main, 2));
        // Tab 3 has no granted menus but still exists, since the pager holds five pages.
        assertEquals(Collections.emptySet(), menusOnTab(main, 3));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStaysOnLogin() throws Exception {
        TestSupport.knowUser(server, "s1bad", "H1", "RF_01_04");
        // This refusal is added after knowUser's success record for the same userCode, and the
        // test expects it to be the answer served.
        server.answer("AppLogin", Collections.singletonMap("userCode", "s1bad"), "{\"result\":false,\"message\":\"用户名或密码错误\"}");
        LoginActivity login = TestSupport.startToLogin();

        TestSupport.typeLogin(login, "s1bad", "wrong", "E1");

        assertTrue(TestSupport.waitFor(() -> TestSupport.toastShown("用户名或密码错误"), 10));
        assertEquals(CryptoUtils.aesEncrypt("wrong"), server.lastData("AppLogin").getAsJsonObject().get("password").getAsString());
        // Allows 1 s for any screen to be started; null means the app stays on Login.
        assertNull(TestSupport.started(login, 1));
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyUserIsRefusedWithoutRequest() throws Exception {
        LoginActivity login = TestSupport.startToLogin();
        // Counts the requests already received, such as the version check at Login's start, so
        // that only requests caused by the tap are compared.
        int sent = server.received().size();

        TestSupport.typeLogin(login, "", "pw", "E1");

        // The error is read from the form's child at index 2, counted among all its children, and
        // must equal the user_id_hint text.
        EditText user = (EditText) ((android.view.ViewGroup) login.findViewById(R.id.bt_login).getParent()).getChildAt(2);
        assertEquals(login.getString(R.string.user_id_hint), String.valueOf(user.getError()));
        // The condition never holds, so this just runs the main looper for one second, giving any
        // request the tap might send time to arrive.
        TestSupport.waitFor(() -> false, 1);
        assertEquals(sent, server.received().size());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyMenuListShowsNoAccessAndStaysOnLogin() throws Exception {
        // With no menus given, the success answer carries an empty menuList, so the server accepts
        // the login but the app shows no_access.
        TestSupport.knowUser(server, "s1none", "H1");
        LoginActivity login = TestSupport.startToLogin();

        TestSupport.typeLogin(login, "s1none", "pw", "E1");

        String noAccess = login.getString(R.string.no_access);
        assertTrue(TestSupport.waitFor(() -> TestSupport.toastShown(noAccess), 10));
        assertNull(TestSupport.started(login, 1));
    }

    @Test
    public void homeMenuTapStartsItsAction() throws Exception {
        TestSupport.knowUser(server, "s1tap", "H1", "RF_01_04");
        MainActivity main = TestSupport.startToMain("s1tap");
        // With this on, Robolectric throws ActivityNotFoundException for an intent that no
        // activity resolves, as a device would.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // Child 0 is the only granted menu on tab 0.
        shownGrid(main, 0).getChildAt(0).performClick();

        Intent action = shadowOf(main).getNextStartedActivity();
        // The intent's action is the full prefixed menu id.
        assertEquals(ACTION + "RF_01_04", action.getAction());
    }

    @Test
    public void menuActionNothingHandlesShowsComing() throws Exception {
        TestSupport.knowUser(server, "s1none2", "H1", "RF_02_04");
        MainActivity main = TestSupport.startToMain("s1none2");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // RF_02_04 belongs to group RF_02, so it sits on tab 1.
        shownGrid(main, 1).getChildAt(0).performClick();

        assertTrue(TestSupport.toastShown(main.getString(R.string.coding)));
        // No intent is recorded, because the start found no handler.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
