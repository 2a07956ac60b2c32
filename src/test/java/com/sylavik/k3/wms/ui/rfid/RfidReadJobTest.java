/*
 * Tests the RFID reader screen, ReadActivity, both on its own and as called from receiving's tag
 * screen, with RfidService installed on the application to hand out tags. setUp logs zhao in at
 * H1, installs the service and registers answers for order PO-RFID (one line of 5 due for M8 with
 * a unique RFID tag column), container TP-RFID, the enums, the tag rule and the tag checks.
 * tagScreen walks the receiving job up to the tag screen. The tests open ReadActivity from the
 * intent that screen starts and hand its result back with receiveResult, which is how the tags
 * reach the tag screen.
 */
package com.sylavik.k3.wms.ui.rfid;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.Screens.waitFor;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.Screens;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ScanContainerActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ScanMaterielActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import standin.RfidService;
import standin.StandInServer;

/** RFID read (ReadActivity, RfidReader, the device's RFID service) into receiving's tag screen (menu RF_01_04). */
@RunWith(RobolectricTestRunner.class)
public class RfidReadJobTest {
    /**
     * The two values differ only in the last digit, and the later tests add more values in the
     * same pattern.
     */
    private static final String TAG1 = "E28011606000020A4F8E1C01";
    private static final String TAG2 = "E28011606000020A4F8E1C02";

    private StandInServer server;
    private RfidService rfid;
    /**
     * Controller of the reader opened last. It is kept so that tearDown, or the next pass of a
     * loop, can pause, stop and destroy it.
     */
    private ActivityController<ReadActivity> reader;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhao", "H1");
        // Installed before any screen opens. noServiceOrNoTagReturnsNothing uninstalls it to run
        // the reader without it, and tearDown uninstalls it after every test.
        rfid = RfidService.install(RuntimeEnvironment.getApplication());

        server.answer("GetUnReceivePo", ok("{\"pageListDto\":{\"total\":0,\"data\":[]}}"));
        // One line of 5 due (needQty 5, scanQty 0) with a single UNIQUE tag column, tagCode. That
        // 5 is the figure tv_need_scan shows and the limit a read may not pass.
        server.answer("AppRkPutGetPoInfo", Collections.singletonMap("poId", "PO-RFID"), ok("{\"poInfoDtos\":[{\"poId\":\"PO-RFID\","
                + "\"custId\":\"C1\",\"custName\":\"一厂\",\"needReceQty\":5,\"skuCount\":1,\"typeId\":\"T1\","
                + "\"poItemDtos\":[{\"itemId\":81,\"poId\":\"PO-RFID\",\"item\":1,\"materialId\":\"M8\",\"materialName\":\"电子标签\","
                + "\"qty\":5,\"needQty\":5,\"scanQty\":0,\"propertyDtos\":[],"
                + "\"poItemConfigData\":{\"poItemId\":81,\"poId\":\"PO-RFID\",\"poItem\":1,\"tagRkDatas\":["
                + "{\"tagName\":\"tagCode\",\"tagDesc\":\"RFID\",\"columnNum\":1,\"tagProperty\":\"UNIQUE\"}]}}]}]}"));
        // Each row is enum type, id and name, and each type gets one value.
        for (String[] e : new String[][]{{"BaWmsStock", "S1", "良品库"}, {"materialQuality", "Q1", "合格"}, {"material_state", "N", "正常"}}) {
            server.answer("AppEnumGetValues", Collections.singletonMap("enumType", e[0]),
                    ok("{\"enumDtoList\":[{\"id\":\"" + e[1] + "\",\"name\":\"" + e[2] + "\"}]}"));
        }
        server.answer("AppRkPutCheckContainer", Collections.singletonMap("containerId", "TP-RFID"), ok("{\"isExist\":true,\"containerSort\":\"1\"}"));
        server.answer("AppPnGetInfo", Collections.singletonMap("pn", "M8"),
                ok("{\"materialDtos\":[{\"materialId\":\"M8\",\"materialName\":\"电子标签\",\"pn\":\"M8\",\"transRatio\":1}]}"));
        // The tag rule splits what the reader returns into the single tags.
        server.answer("AppRkGetTagByRule", Collections.singletonMap("tagValue", TAG1 + ";" + TAG2),
                ok("{\"tagValues\":[\"" + TAG1 + "\",\"" + TAG2 + "\"]}"));
        // Both tag checks pass, and the batch answer has result true and no groups.
        server.answer("AppCheckTagRK", ok("null"));
        server.answer("AppCheckTagGroupRKBatch", ok("{\"result\":true,\"message\":\"\",\"custMaterTagBatchDtos\":[]}"));
    }

    @After
    public void tearDown() {
        // The reader is destroyed first, so it lets the service go before the service is
        // uninstalled.
        if (reader != null) reader.pause().stop().destroy();
        rfid.uninstall();
    }

    /** The reader screen, as the screen that opens it starts it; it is destroyed once finished (the reader then lets the service go). */
    private Activity openReader(Intent intent) {
        // setup takes the reader through create, start and resume. idle then lets pending work
        // run, so the connect toast is there when the test reads it.
        reader = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        Screens.idle();
        return reader.get();
    }

    /** Receiving's tag screen, reached as the receipt reaches it: order, container, material M8, save. */
    private Activity tagScreen() throws Exception {
        int polls = count(server, "AppRkPutGetPoInfo");
        Activity order = openMenu("RF_01_04");
        scan(order.findViewById(R.id.inware_order_num_et), "PO-RFID");
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 1);
        // The order must have loaded before bt_next. The container scan alone moves on to the
        // material screen, and saving there starts the tag screen, which is opened from that
        // intent.
        click(order, R.id.bt_next);
        Activity container = next(order, ScanContainerActivity.class);
        scan(container.findViewById(R.id.container_et), "TP-RFID");
        Activity materiel = next(container, ScanMaterielActivity.class);
        settle();
        int pn = count(server, "AppPnGetInfo");
        scan(materiel.findViewById(R.id.scan_number_et), "M8");
        awaitRequests(server, "AppPnGetInfo", pn + 1);
        click(materiel, R.id.save_btn);
        return start(nextIntent(materiel));
    }

    @Test
    public void readTwoTagsIntoReceivingTagScreen() throws Exception {
        Activity tag = tagScreen();
        // 5 due from the order line before any read.
        assertEquals("5", text(tag, R.id.tv_need_scan));

        click(tag, R.id.bt_rfid);
        Intent readIntent = nextIntent(tag);
        Activity read = openReader(readIntent);
        assertEquals(read.getString(R.string.rfid_connect_success), toast());

        // Tags are given to the service before bt_op starts the read, and the count then shows 2.
        rfid.give(TAG1, TAG2);
        click(read, R.id.bt_op);
        assertEquals("2", text(read, R.id.tv_rfid_count));
        click(read, R.id.bt_complete);
        ShadowActivity shadowRead = shadowOf(read);
        // Completing sets result code 10002 and puts the tags, joined as TAG1;TAG2, in the
        // tagString extra.
        assertEquals(10002, shadowRead.getResultCode());
        assertEquals(TAG1 + ";" + TAG2, shadowRead.getResultIntent().getStringExtra("tagString"));

        int batches = count(server, "AppCheckTagGroupRKBatch");
        // receiveResult delivers the read to the tag screen, which sends the batch check. Received
        // becomes 2 and due drops from 5 to 3.
        shadowOf(tag).receiveResult(readIntent, shadowRead.getResultCode(), shadowRead.getResultIntent());
        awaitRequests(server, "AppCheckTagGroupRKBatch", batches + 1);
        waitFor(() -> "2".equals(text(tag, R.id.tv_already_receive)));
        assertEquals("2", text(tag, R.id.tv_already_receive));
        assertEquals("3", text(tag, R.id.tv_need_scan));
        assertEquals(2, ((RecyclerView) tag.findViewById(R.id.rlv_scanned)).getAdapter().getItemCount());
        // Each tag goes as its own entry, in read order, with the order and the container from the
        // earlier steps.
        JsonArray checked = server.lastData("AppCheckTagGroupRKBatch").getAsJsonObject().getAsJsonArray("tagGroupRKParamList");
        assertEquals(2, checked.size());
        JsonObject first = checked.get(0).getAsJsonObject();
        assertEquals(TAG1, first.get("tagCode").getAsString());
        assertEquals("PO-RFID", first.get("orderId").getAsString());
        assertEquals("TP-RFID", first.get("containerId").getAsString());
        assertEquals(TAG2, checked.get(1).getAsJsonObject().get("tagCode").getAsString());
        // The tag screen stays open, as 3 are still due.
        assertFalse(tag.isFinishing());
    }

    /** More tags read than are still due on the line: refused on the tag screen, nothing sent. */
    @Test
    public void moreTagsThanDueAreRefused() throws Exception {
        Activity tag = tagScreen();
        click(tag, R.id.bt_rfid);
        Intent readIntent = nextIntent(tag);
        Activity read = openReader(readIntent);
        // Six tags are read against the 5 due.
        rfid.give(TAG1, TAG2, "E28011606000020A4F8E1C03", "E28011606000020A4F8E1C04", "E28011606000020A4F8E1C05",
                "E28011606000020A4F8E1C06");
        click(read, R.id.bt_op);
        click(read, R.id.bt_complete);
        // The baseline is taken before delivery. The refusal rfid_max_hint comes without any
        // tag-rule request, and nothing is listed.
        int rules = count(server, "AppRkGetTagByRule");
        shadowOf(tag).receiveResult(readIntent, shadowOf(read).getResultCode(), shadowOf(read).getResultIntent());
        assertEquals(tag.getString(R.string.rfid_max_hint), toast());
        settle();
        assertEquals(rules, count(server, "AppRkGetTagByRule"));
        assertEquals(0, ((RecyclerView) tag.findViewById(R.id.rlv_scanned)).getAdapter().getItemCount());
    }

    /** A second read of the two tags received and two new ones, with three still due: the two new ones are received. */
    @Test
    public void secondReadWithReceivedTagsReceivesTheNewOnes() throws Exception {
        // This rule answer is registered for tag3;tag4 alone. The second read of four values is
        // answered only if the two tags already received are left out of the rule request.
        String tag3 = "E28011606000020A4F8E1C03", tag4 = "E28011606000020A4F8E1C04";
        server.answer("AppRkGetTagByRule", Collections.singletonMap("tagValue", tag3 + ";" + tag4),
                ok("{\"tagValues\":[\"" + tag3 + "\",\"" + tag4 + "\"]}"));
        Activity tag = tagScreen();
        // The first pass reads TAG1 and TAG2 and the second reads all four. Each pass destroys the
        // previous reader first and waits for its own batch check.
        for (String[] field : new String[][]{{TAG1, TAG2}, {TAG1, TAG2, tag3, tag4}}) {
            if (reader != null) reader.pause().stop().destroy();
            click(tag, R.id.bt_rfid);
            Intent readIntent = nextIntent(tag);
            Activity read = openReader(readIntent);
            rfid.give(field);
            click(read, R.id.bt_op);
            click(read, R.id.bt_complete);
            int batches = count(server, "AppCheckTagGroupRKBatch");
            shadowOf(tag).receiveResult(readIntent, shadowOf(read).getResultCode(), shadowOf(read).getResultIntent());
            awaitRequests(server, "AppCheckTagGroupRKBatch", batches + 1);
        }
        // 2 plus 2 received makes 4, which leaves 1 of the 5 due.
        waitFor(() -> "4".equals(text(tag, R.id.tv_already_receive)));
        assertEquals("4", text(tag, R.id.tv_already_receive));
        assertEquals("1", text(tag, R.id.tv_need_scan));
    }

    /** Without the RFID service the reader stays connecting and reads nothing; a read with no tag in the field returns nothing. */
    @Test
    public void noServiceOrNoTagReturnsNothing() throws Exception {
        // With the service removed before the reader opens, bt_op only toasts rfid_connecting and
        // keeps the start label.
        rfid.uninstall();
        Activity offline = openReader(new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class));
        click(offline, R.id.bt_op);
        assertEquals(offline.getString(R.string.rfid_connecting), toast());
        assertEquals(offline.getString(R.string.rfid_start), text(offline, R.id.bt_op));
        // Destroyed by hand so the second reader below takes its place in reader, and tearDown
        // destroys that one.
        reader.pause().stop().destroy();

        // Reinstalled with no tags given. The read starts (label rfid_stop), but complete finds
        // nothing, toasts rfid_empty and leaves the reader open.
        rfid = RfidService.install(RuntimeEnvironment.getApplication());
        Activity read = openReader(new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class));
        click(read, R.id.bt_op);
        assertEquals(read.getString(R.string.rfid_stop), text(read, R.id.bt_op));
        click(read, R.id.bt_complete);
        assertEquals(read.getString(R.string.rfid_empty), toast());
        assertFalse(read.isFinishing());
    }
}
