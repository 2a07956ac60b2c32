/*
 * Robolectric tests of the stock query from menu RF_02_06, whose StroageTypeActivity holds a
 * container, a material and a label page as fragments under tabs. A container scan opens
 * StorageActivity, which loads that container's stock list. A material scan first looks up the
 * material by its code and then loads the places that hold it. A label scan queries where the tag
 * lies, and a row's button loads the tags stored with it into WatchLabelActivity. Each test waits
 * on the server's request count after a scan, and WarehousingRecords.drain is given the server
 * after every test.
 */
package com.sylavik.k3.wms.ui.warehousing.storage;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.Screens;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.WarehousingRecords;
import com.sylavik.k3.wms.ui.warehousing.storage.fragment.ContainerFragment;
import com.sylavik.k3.wms.ui.warehousing.storage.fragment.LabelFragment;
import com.sylavik.k3.wms.ui.warehousing.storage.fragment.MaterialFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/** 库存查询 (menu RF_02_06): by container (its stock list) and by material (its places). */
@RunWith(RobolectricTestRunner.class)
public class StockQueryJobTest {

    /**
     * Set again in every setUp; its recorded requests back every count, awaitRequests and lastData
     * below.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // Container C-J25 holds two rows at one place: PN1 螺丝 with aqty 7 and PN2 螺母 with aqty 3.
        server.answer("AppGetHouseStockMater", Collections.singletonMap("containerId", "C-J25"), ok("{\"list\":[{\"pn\":\"PN1\","
                + "\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"placeId\":\"P-J25\",\"stockName\":\"良品库\",\"aqty\":7,\"iqty\":0,\"oqty\":1},"
                + "{\"pn\":\"PN2\",\"materialId\":\"M2\",\"materialName\":\"螺母\",\"placeId\":\"P-J25\",\"stockName\":\"良品库\",\"aqty\":3,\"iqty\":0,\"oqty\":0}]}"));
        server.answer("AppGetHouseStockMater", Collections.singletonMap("containerId", "C-BAD25"), refused("容器C-BAD25不存在"));
        // The lookup returns customer C1 and material M25. The place query below is keyed on pn
        // M25, so it answers only when the lookup's materialId is sent on as pn.
        server.answer("AppGetMaterByPnExtmaterMaterAuto", Collections.singletonMap("pn", "PN-J25"),
                ok("{\"baCustMaterDtoList\":[{\"custId\":\"C1\",\"materialId\":\"M25\",\"materialName\":\"垫片\",\"pn\":\"PN-J25\"}]}"));
        // SHplace is the second place listed; placesOfOneMaterial expects it left out of the shown
        // list.
        server.answer("AppWmCkGetPlaceStorage", Collections.singletonMap("pn", "M25"),
                ok("{\"list\":[{\"placeId\":\"P1-J25\",\"aqty\":4,\"materialId\":\"M25\"},{\"placeId\":\"SHplace\",\"aqty\":2,\"materialId\":\"M25\"}]}"));
        // The tag lies in container C2-J25 at place P2-J25, and the row carries materialId M25,
        // which the label-list request later sends.
        server.answer("AppZkQueryStockByLabel", Collections.singletonMap("tagCode", "TAG-J25"), ok("{\"list\":[{\"containerId\":\"C2-J25\","
                + "\"custId\":\"C1\",\"materialId\":\"M25\",\"materialName\":\"垫片\",\"placeId\":\"P2-J25\",\"stockName\":\"良品库\"}]}"));
        server.answer("AppZkQueryStockLabels", Collections.singletonMap("tagCode", "TAG-J25"),
                ok("{\"tagStoreList\":[{\"tagDesc\":\"序列号\",\"tagCode\":\"TAG-J25\"}]}"));
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void drain() throws Exception {
        WarehousingRecords.drain(server);
    }

    /**
     * Returns the view of the first fragment of the given type in the activity's support fragment
     * manager. It throws an AssertionError naming the type when none is attached, for example a
     * tab page that has not been created yet. The activity must be a FragmentActivity for the
     * cast.
     */
    private static View page(Activity a, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reads the text of the view with the given id inside the list row at the given position.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) Screens.row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void stockOfOneContainer() throws Exception {
        Activity type = openMenu("RF_02_06");
        assertTrue(type instanceof StroageTypeActivity);
        int loads = count(server, "AppGetHouseStockMater");
        scan(page(type, ContainerFragment.class).findViewById(R.id.et_container_id), "C-J25");
        Activity storage = next(type, StorageActivity.class);
        awaitRequests(server, "AppGetHouseStockMater", loads + 1);
        JsonObject sent = server.lastData("AppGetHouseStockMater").getAsJsonObject();
        // The first stock request asks for page 1.
        assertEquals(1, sent.get("page").getAsInt());
        RecyclerView list = storage.findViewById(R.id.rlv_detail);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // endsWith is used because the row text has more in front of the name and quantity.
        assertTrue(row(list, 0, R.id.tv_materiel_name).endsWith("螺丝"));
        assertTrue(row(list, 0, R.id.tv_qty).endsWith("7"));

        // The PN field narrows the loaded rows.
        scan(storage.findViewById(R.id.et_pn), "PN2");
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertTrue(row(list, 0, R.id.tv_materiel_name).endsWith("螺母"));
    }

    /** By material: the material's places, without the receiving place SHplace. */
    @Test
    public void placesOfOneMaterial() throws Exception {
        Activity type = openMenu("RF_02_06");
        // The material page is on the first screen without a tab switch.
        View material = page(type, MaterialFragment.class);
        int places = count(server, "AppWmCkGetPlaceStorage");
        scan(material.findViewById(R.id.et_container_id), "PN-J25");
        awaitRequests(server, "AppWmCkGetPlaceStorage", places + 1);
        // houseId H1 is the house given at login.
        assertEquals("H1", server.lastData("AppGetMaterByPnExtmaterMaterAuto").getAsJsonObject().get("houseId").getAsString());
        // custId C1 comes from the material lookup result.
        assertEquals("C1", server.lastData("AppWmCkGetPlaceStorage").getAsJsonObject().get("custId").getAsString());
        assertEquals("PN-J25", ((TextView) material.findViewById(R.id.tv_pn)).getText().toString());
        RecyclerView list = material.findViewById(R.id.recyclerView);
        // Row 0 is P1-J25; only the first row is checked here.
        assertEquals("P1-J25", row(list, 0, R.id.tv_place));
        assertEquals("4", row(list, 0, R.id.tv_qty));
    }

    /** A full page of 20 places with the receiving place among them is still followed by the next page. */
    @Test
    public void fullPageWithReceivingPlaceLoadsNextPage() throws Exception {
        // A second material, M25B, gets its own lookup so this test's place answers do not mix
        // with M25's.
        server.answer("AppGetMaterByPnExtmaterMaterAuto", Collections.singletonMap("pn", "PN-J25B"),
                ok("{\"baCustMaterDtoList\":[{\"custId\":\"C1\",\"materialId\":\"M25B\",\"materialName\":\"垫圈\",\"pn\":\"PN-J25B\"}]}"));
        // This answer needs both pn M25B and page "20", so it is meant for the next-page request.
        Map<String, String> second = new HashMap<>();
        second.put("pn", "M25B");
        second.put("page", "20");
        server.answer("AppWmCkGetPlaceStorage", second, ok("{\"list\":[{\"placeId\":\"P21-J25\",\"aqty\":1,\"materialId\":\"M25B\"}]}"));
        StringBuilder first = new StringBuilder("{\"list\":[{\"placeId\":\"SHplace\",\"aqty\":1,\"materialId\":\"M25B\"}");
        // SHplace plus P2 to P20 make 20 rows, a full page; once SHplace is left out, 19 rows are
        // shown.
        for (int i = 2; i <= 20; i++) first.append(",{\"placeId\":\"P").append(i).append("-J25\",\"aqty\":1,\"materialId\":\"M25B\"}");
        server.answer("AppWmCkGetPlaceStorage", Collections.singletonMap("pn", "M25B"), ok(first + "]}"));

        Activity type = openMenu("RF_02_06");
        View material = page(type, MaterialFragment.class);
        int places = count(server, "AppWmCkGetPlaceStorage");
        scan(material.findViewById(R.id.et_container_id), "PN-J25B");
        awaitRequests(server, "AppWmCkGetPlaceStorage", places + 1);
        RecyclerView list = material.findViewById(R.id.recyclerView);
        // scrolled to the end of the 19 places shown: the footer asks for the next page
        list.scrollToPosition(19);
        Screens.row(list, 19);
        awaitRequests(server, "AppWmCkGetPlaceStorage", places + 2);
        // The next page is requested with page 20 here, not 2.
        assertEquals(20, server.lastData("AppWmCkGetPlaceStorage").getAsJsonObject().get("page").getAsInt());
        // The new place is appended at row 19, right after the 19 rows of the first page.
        assertEquals("P21-J25", row(list, 19, R.id.tv_place));
    }

    /** By label: where the tag lies, then the tags stored with it. */
    @Test
    public void stockOfOneLabel() throws Exception {
        Activity type = openMenu("RF_02_06");
        ((TabLayout) type.findViewById(R.id.tablayout)).getTabAt(2).select();
        Screens.idle();
        View label = page(type, LabelFragment.class);
        int queries = count(server, "AppZkQueryStockByLabel");
        scan(label.findViewById(R.id.et_label), "TAG-J25");
        awaitRequests(server, "AppZkQueryStockByLabel", queries + 1);
        assertEquals("H1", server.lastData("AppZkQueryStockByLabel").getAsJsonObject().get("houseId").getAsString());
        RecyclerView list = label.findViewById(R.id.recyclerView);
        assertTrue(row(list, 0, R.id.tv_ware).endsWith("P2-J25"));
        int labels = count(server, "AppZkQueryStockLabels");
        Screens.row(list, 0).findViewById(R.id.tv_watch_label).performClick();
        awaitRequests(server, "AppZkQueryStockLabels", labels + 1);
        JsonObject sent = server.lastData("AppZkQueryStockLabels").getAsJsonObject();
        // The label list is asked for by the row's material and the scanned tag together.
        assertEquals("M25", sent.get("materialId").getAsString());
        assertEquals("TAG-J25", sent.get("tagCode").getAsString());
        Activity watch = next(type, WatchLabelActivity.class);
        // Each stored tag is shown as its description, a colon and its code.
        assertEquals("序列号: TAG-J25", row(watch.findViewById(R.id.recyclerView), 0, R.id.tv_label));
    }

    /** A blank container scan opens nothing; a container the server refuses closes the list screen with its message. */
    @Test
    public void blankAndRefusedContainer() throws Exception {
        Activity type = openMenu("RF_02_06");
        EditText field = page(type, ContainerFragment.class).findViewById(R.id.et_container_id);
        // A blank scan only shows the hint and starts no screen.
        scan(field, "");
        assertEquals(type.getString(R.string.container_id_hint), toast());
        assertNull(shadowOf(type).getNextStartedActivity());

        int loads = count(server, "AppGetHouseStockMater");
        scan(field, "C-BAD25");
        // A refused container still opens StorageActivity; the refusal arrives there, and the
        // screen shows the message and finishes.
        Activity storage = next(type, StorageActivity.class);
        awaitRequests(server, "AppGetHouseStockMater", loads + 1);
        settle();
        // The toast text is passed as the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(toast(), toast().contains("容器C-BAD25不存在"));
        assertTrue(storage.isFinishing());
    }
}
