/*
 * Drives the confirm-deliver-area screen under Robolectric against a StandInServer whose answers
 * are registered in setUp, each keyed by request name and one data field. The first test goes from
 * the menu through a box scan to the save, then checks the fields sent and that the scan field is
 * reset. The second checks that saving without an accepted scan is refused locally and sends no
 * confirm. Each wait takes a request count first and waits for it to grow, so requests made
 * earlier cannot satisfy it.
 */
package com.sylavik.k3.wms.ui.stockout.confirmdeliverarea;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.confirmdeliverarea.page.ConfirmDeliverAreaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** 确认发货区 (menu RF_03_09): scan a box, see the recommended area, save it to the chosen area. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDeliverAreaJobTest {

    /**
     * Rebuilt for each test in setUp; the tests read its request counts and last request bodies.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Answers must be registered before openMenu, because the screen sends its enum requests
        // as soon as it opens.
        TestSupport.fresh();
        server = TestSupport.server();
        // The second argument, H45, is the same value the area enum answer below is keyed on as
        // ext.
        TestSupport.loginUser("zhang", "H45");
        // Two enum lookups are answered: the input types (only BOX) and the areas for H45 (only id
        // 12). This is why the tests wait for enums + 2.
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "deliverarea_input_type"),
                ok("{\"enumDtoList\":[{\"id\":\"BOX\",\"name\":\"箱号\"}]}"));
        server.answer("AppEnumGetValues", Collections.singletonMap("ext", "H45"),
                ok("{\"enumDtoList\":[{\"id\":\"12\",\"name\":\"A区\"}]}"));
        // A known box gets a recommended area, which the screen shows in
        // recommend_deliver_area_tv.
        server.answer("AppCkDeliverAreaReady", Collections.singletonMap("inputValue", "BX-J45"), ok("{\"deliverArea\":\"A区\"}"));
        // An unknown box is refused, and its message is expected verbatim as the toast.
        server.answer("AppCkDeliverAreaReady", Collections.singletonMap("inputValue", "BX-NONE"),
                refused("箱BX-NONE不存在"));
        server.answer("AppCkDeliverAreaConfirm", Collections.singletonMap("inputValue", "BX-J45"), ok("null"));
    }

    @Test
    public void confirmBoxIntoDeliverArea() throws Exception {
        int enums = count(server, "AppEnumGetValues");
        Activity area = openMenu("RF_03_09");
        assertTrue(area instanceof ConfirmDeliverAreaActivity);
        // Both enum lists must have arrived before the scan; otherwise the input type and area id
        // sent later would not be loaded yet.
        awaitRequests(server, "AppEnumGetValues", enums + 2);
        int readies = count(server, "AppCkDeliverAreaReady");
        scan(area.findViewById(R.id.scan_num_et), "BX-J45");
        awaitRequests(server, "AppCkDeliverAreaReady", readies + 1);
        // BOX is the id of the only input-type entry, so the ready request carries the enum id
        // rather than its display name.
        assertEquals("BOX", server.lastData("AppCkDeliverAreaReady").getAsJsonObject().get("inputType").getAsString());
        assertEquals("A区", text(area, R.id.recommend_deliver_area_tv));

        int confirms = count(server, "AppCkDeliverAreaConfirm");
        click(area, R.id.save_btn);
        awaitRequests(server, "AppCkDeliverAreaConfirm", confirms + 1);
        JsonObject sent = server.lastData("AppCkDeliverAreaConfirm").getAsJsonObject();
        // 12 is the id of the only area entry, A区, which is also the name the ready answer
        // recommended for BX-J45.
        assertEquals(12, sent.get("deliverAreaId").getAsLong());
        assertEquals("BOX", sent.get("inputType").getAsString());
        assertEquals(area.getString(R.string.save_success), toast());
        // After a successful save the scan field is emptied, ready for the next box.
        assertEquals("", text(area, R.id.scan_num_et));
    }

    /** Saving asks for a scan first: with nothing typed, before Enter, and after the server refused the box. */
    @Test
    public void saveNeedsAnAcceptedScan() throws Exception {
        int enums = count(server, "AppEnumGetValues");
        Activity area = openMenu("RF_03_09");
        awaitRequests(server, "AppEnumGetValues", enums + 2);
        int confirms = count(server, "AppCkDeliverAreaConfirm");
        // Save with nothing scanned yet is refused locally with the input prompt.
        click(area, R.id.save_btn);
        assertEquals(area.getString(R.string.rkdsh_please_input), toast());

        int readies = count(server, "AppCkDeliverAreaReady");
        scan(area.findViewById(R.id.scan_num_et), "BX-NONE");
        awaitRequests(server, "AppCkDeliverAreaReady", readies + 1);
        // The server's refusal text is shown as the toast.
        assertEquals("箱BX-NONE不存在", toast());
        click(area, R.id.save_btn);
        // After a refused box, save asks for a scan with a different prompt than in the empty
        // case.
        assertEquals(area.getString(R.string.please_scan), toast());
        // Letting pending work run first means any late confirm would be counted, so an unchanged
        // count proves none was sent.
        settle();
        assertEquals(confirms, count(server, "AppCkDeliverAreaConfirm"));
    }
}
