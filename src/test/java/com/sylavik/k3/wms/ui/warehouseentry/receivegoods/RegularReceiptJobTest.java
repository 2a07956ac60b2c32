/*
 * Robolectric tests drive the regular receipt menu RF_01_04 against canned StandInServer answers.
 * They check screen text, toasts, started screens and the JSON body the app submits. Each test
 * starts from `setUp`, which logs in to house H1, then loads records with ReceiveGoodsRecords and
 * walks the screens with the Screens helpers. Before an action, a test counts the requests of a
 * given name so it can wait for exactly the next one and then read `lastData`. Between them, the
 * tests cover one tagged piece, untagged lines of two orders, two containers, SKUUNIQUE tags, a
 * rejected order, mixed customers, a blank scan and a place check without the container flag.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.swipe;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** 常规收货 (menu RF_01_04): order → container → material → tag → place → submit. */
@RunWith(RobolectricTestRunner.class)
public class RegularReceiptJobTest {

    /**
     * Replaced in each `setUp`, so no answers carry from one test to the next.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The order matters: first `fresh`, then the server is taken, then user zhang logs in to
        // house H1.
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
    }

    @Test
    public void receiveOneTaggedPieceAndSubmitToPlace() throws Exception {
        // Records must be registered before the menu opens.
        ReceiveGoodsRecords.load(server, "PO-J03");
        // The baseline is taken before the menu opens, so the assert below proves the scan made
        // exactly one order request.
        int polls = count(server, "AppRkPutGetPoInfo");
        Activity order = openMenu("RF_01_04");
        assertTrue(order instanceof ScanInwareOrderActivity);
        // The print check box is hidden on this menu's order screen.
        assertEquals(View.GONE, order.findViewById(R.id.cb_print_ware).getVisibility());

        scan(order.findViewById(R.id.inware_order_num_et), "PO-J03");
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 1);
        // Confirms that no second order request followed the first.
        assertEquals(polls + 1, count(server, "AppRkPutGetPoInfo"));
        click(order, R.id.bt_next);
        Activity container = next(order, ScanContainerActivity.class);
        // The customer name and the 5 due come from the order detail, with custName and
        // needReceQty 5.
        assertEquals("一厂", text(container, R.id.factory_tv));
        assertEquals("5", text(container, R.id.materiel_number_tv));

        scan(container.findViewById(R.id.container_et), "TP-J03");
        Activity materiel = next(container, ScanMaterielActivity.class);
        // Returns the place screen, already showing the assigned place A-01-01.
        Activity allot = ReceiveGoodsRecords.receiveOneTagAndFinishContainer(server, materiel, "SN-J03");
        assertEquals("TP-J03", text(allot, R.id.receive_good_container_num_tv));

        int submits = count(server, "AppRkPutSubmit");
        click(allot, R.id.submit_btn);
        awaitRequests(server, "AppRkPutSubmit", submits + 1);
        // `lastData` gives the body of the most recent submit, which here is the one just awaited.
        JsonObject sent = server.lastData("AppRkPutSubmit").getAsJsonObject();
        assertEquals(1, sent.getAsJsonArray("containerDtos").size());
        JsonObject box = sent.getAsJsonArray("containerDtos").get(0).getAsJsonObject();
        assertEquals("TP-J03", box.get("containerId").getAsString());
        assertEquals("A-01-01", box.get("placeId").getAsString());
        JsonObject line = box.getAsJsonArray("containerInfo").get(0).getAsJsonObject();
        assertEquals("M1", line.get("materialId").getAsString());
        // poItemId 11 is the itemId of the order line, and scanQty 1 is the single tag received.
        assertEquals(11, line.get("poItemId").getAsLong());
        assertEquals(1, line.get("scanQty").getAsInt());
        assertEquals("SN-J03", line.getAsJsonArray("tags").get(0).getAsJsonObject().get("tagCode").getAsString());
        // Each tag records the order it was received against.
        assertEquals("PO-J03", line.getAsJsonArray("tags").get(0).getAsJsonObject().get("orderId").getAsString());
        // the order screen again, for the next receipt
        assertTrue(start(nextIntent(allot)) instanceof ScanInwareOrderActivity);
    }

    /**
     * Lines without tags (M2, 3 due on PO-J03U and 2 on PO-J03V) are received by quantity, each scan on the line
     * still due, beside the tagged M1 line; one container and one submit carry them all.
     */
    @Test
    public void receiveUntaggedLinesOfTwoOrdersBesideTaggedOne() throws Exception {
        // The keyed detail answer is for PO-J03T, but the test scans PO-J03U, so that scan is
        // served by the unkeyed answer below. The rest of `load` still supplies the M1 lookup,
        // tags, place and submit.
        ReceiveGoodsRecords.load(server, "PO-J03T");
        // These M2 fields are shared by both M2 lines, which carry no tag columns. The PO-J03U
        // line has no poItemConfigData at all, and the PO-J03V line has an empty tagRkDatas.
        String m2 = "\"materialId\":\"M2\",\"materialName\":\"垫片\",\"extMaterialId\":\"X-M2\",\"scanQty\":0,\"propertyDtos\":[]";
        // Returns two orders of customer C1 together. PO-J03U has M2 item 31 with 3 due and the
        // tagged M1 item 11 with 5 due; PO-J03V has M2 item 41 with 2 due.
        server.answer("AppRkPutGetPoInfo", ok("{\"poInfoDtos\":[{\"poId\":\"PO-J03U\",\"custId\":\"C1\",\"custName\":\"一厂\",\"needReceQty\":8,\"skuCount\":2,\"typeId\":\"T1\","
                + "\"poItemDtos\":[{\"itemId\":31,\"poId\":\"PO-J03U\",\"item\":1," + m2 + ",\"qty\":3,\"needQty\":3},"
                + "{\"itemId\":11,\"poId\":\"PO-J03U\",\"item\":2,\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"qty\":5,\"needQty\":5,"
                + "\"scanQty\":0,\"propertyDtos\":[],\"poItemConfigData\":{\"poItemId\":11,\"poId\":\"PO-J03U\",\"poItem\":2,\"tagRkDatas\":["
                + "{\"tagName\":\"tagCode\",\"tagDesc\":\"序列号\",\"columnNum\":1,\"tagProperty\":\"UNIQUE\"}]}}]},"
                + "{\"poId\":\"PO-J03V\",\"custId\":\"C1\",\"custName\":\"一厂\",\"needReceQty\":2,\"skuCount\":1,\"typeId\":\"T1\",\"poItemDtos\":[{\"itemId\":41,"
                + "\"poId\":\"PO-J03V\",\"item\":1," + m2 + ",\"qty\":2,\"needQty\":2,\"poItemConfigData\":{\"tagRkDatas\":[]}}]}]}"));
        // Adds the M2 material lookup that `load` does not answer.
        server.answer("AppPnGetInfo", Collections.singletonMap("pn", "M2"),
                ok("{\"materialDtos\":[{\"materialId\":\"M2\",\"materialName\":\"垫片\",\"pn\":\"M2\",\"transRatio\":1}]}"));
        Activity order = openMenu("RF_01_04");
        scan(order.findViewById(R.id.inware_order_num_et), "PO-J03U");
        click(order, R.id.bt_next);
        Activity container = next(order, ScanContainerActivity.class);
        scan(container.findViewById(R.id.container_et), "TP-J03");
        Activity materiel = next(container, ScanMaterielActivity.class);
        // Settles the material screen before the first scan.
        settle();

        EditText pn = materiel.findViewById(R.id.scan_number_et);
        scan(pn, "M2");
        // The first M2 line still due is item 31 of PO-J03U, with 3 due.
        assertEquals("3", text(materiel, R.id.tv_need_qty));
        // Each save on an untagged line counts one piece; three saves fill item 31.
        for (int i = 0; i < 3; i++) {
            click(materiel, R.id.save_btn);
        }
        // No tag screen was started for the untagged line.
        assertNull(shadowOf(materiel).getNextStartedActivity());
        assertEquals("3", text(materiel, R.id.tv_already_qty));
        // With item 31 full, scanning M2 again moves to item 41 of PO-J03V, with 2 due.
        scan(pn, "M2");
        assertEquals("2", text(materiel, R.id.tv_need_qty));
        click(materiel, R.id.save_btn);
        // The received count now refers to item 41, which holds 1 after the single save.
        assertEquals("1", text(materiel, R.id.tv_already_qty));
        // Then M1 is received through its tag, with the default expected count "1".
        Activity allot = ReceiveGoodsRecords.receiveOneTagAndFinishContainer(server, materiel, "SN-J03U");

        int submits = count(server, "AppRkPutSubmit");
        click(allot, R.id.submit_btn);
        awaitRequests(server, "AppRkPutSubmit", submits + 1);
        JsonArray lines = server.lastData("AppRkPutSubmit").getAsJsonObject().getAsJsonArray("containerDtos").get(0)
                .getAsJsonObject().getAsJsonArray("containerInfo");
        // All three lines travel in the one container of the single submit.
        assertEquals(3, lines.size());
        // Each entry reads "poItemId materialId scanQty", in the order the lines are sent. For
        // example, item 31 with three saves gives "31 M2 3".
        String[] expected = {"31 M2 3", "41 M2 1", "11 M1 1"};
        for (int i = 0; i < 3; i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            assertEquals(expected[i], line.get("poItemId").getAsLong() + " " + line.get("materialId").getAsString() + " "
                    + line.get("scanQty").getAsInt());
        }
    }

    /** Two containers of one tagged piece each: the submit gives the tags of both their place, container and order. */
    @Test
    public void tagsOfEveryContainerCarryPlaceContainerAndOrder() throws Exception {
        // A single order, split across two containers.
        ReceiveGoodsRecords.load(server, "PO-J03C");
        int polls = count(server, "AppRkPutGetPoInfo");
        Activity order = openMenu("RF_01_04");
        scan(order.findViewById(R.id.inware_order_num_et), "PO-J03C");
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 1);
        click(order, R.id.bt_next);
        Activity container = next(order, ScanContainerActivity.class);
        scan(container.findViewById(R.id.container_et), "TP-J03A");
        Activity allot = ReceiveGoodsRecords.receiveOneTagAndFinishContainer(server, next(container, ScanMaterielActivity.class), "SN-J03A");
        // Save on the place screen starts another container instead of submitting.
        click(allot, R.id.save_btn);
        container = next(allot, ScanContainerActivity.class);
        scan(container.findViewById(R.id.container_et), "TP-J03B");
        // Expects "2" because the receipt now holds one M1 in each container.
        allot = ReceiveGoodsRecords.receiveOneTagAndFinishContainer(server, next(container, ScanMaterielActivity.class), "SN-J03B", "2");

        int submits = count(server, "AppRkPutSubmit");
        click(allot, R.id.submit_btn);
        awaitRequests(server, "AppRkPutSubmit", submits + 1);
        JsonArray boxes = server.lastData("AppRkPutSubmit").getAsJsonObject().getAsJsonArray("containerDtos");
        // One containerDto is sent per finished container.
        assertEquals(2, boxes.size());
        // Each tag carries its own container, the place A-01-01 assigned to both containers, and
        // order PO-J03C.
        String[] expected = {"SN-J03A TP-J03A A-01-01 PO-J03C", "SN-J03B TP-J03B A-01-01 PO-J03C"};
        for (int i = 0; i < 2; i++) {
            JsonObject tag = boxes.get(i).getAsJsonObject().getAsJsonArray("containerInfo").get(0).getAsJsonObject()
                    .getAsJsonArray("tags").get(0).getAsJsonObject();
            // Built through `field`, so a missing key shows as "null" in the joined string and
            // makes the compare fail instead of throwing.
            assertEquals(expected[i], field(tag, "tagCode") + " " + field(tag, "containerId") + " " + field(tag, "placeId")
                    + " " + field(tag, "orderId"));
        }
    }

    /** A tag of a line whose tags are unique per material and customer, scanned a second time: refused, still one received. */
    @Test
    public void skuUniqueTagScannedAgainIsRefused() throws Exception {
        // Returns the tag screen with SN-J03K already received once.
        Activity tag = skuUniqueTagReceived("PO-J03S", "PO-J03K", "SN-J03K");
        // The repeat is awaited on the tag-rule request, because a refused tag does not reach the
        // container-mix check that marked the first receipt.
        int rules = count(server, "AppRkGetTagByRule");
        ((EditText) tag.findViewById(R.id.et_tag_code)).setText("SN-J03K");
        awaitRequests(server, "AppRkGetTagByRule", rules + 1);
        // Settles so the toast is shown before it is read.
        settle();
        assertEquals(tag.getString(R.string.rk_label_error_type2), toast());
        // The count stays at the single earlier receipt.
        assertEquals("1", text(tag, R.id.tv_already_receive));
    }

    /** A tag of a line whose tags are unique per material and customer, swiped away on the tag screen: scanned again, it is received. */
    @Test
    public void skuUniqueTagSwipedAwayIsReceivedAgain() throws Exception {
        Activity tag = skuUniqueTagReceived("PO-J03X", "PO-J03W", "SN-J03W");
        // Swiping row 0 removes the one received tag, and the count drops to 0.
        swipe(tag.findViewById(R.id.rlv_scanned), 0);
        assertEquals("0", text(tag, R.id.tv_already_receive));
        int mixes = count(server, "AppCheckContainerMix");
        ((EditText) tag.findViewById(R.id.et_tag_code)).setText("SN-J03W");
        // The rescan reaches the mix check again, as a first receipt does, and the count returns
        // to 1.
        awaitRequests(server, "AppCheckContainerMix", mixes + 1);
        assertEquals("1", text(tag, R.id.tv_already_receive));
    }

    /** The tag screen of an order whose one line's tags are unique per material and customer, with this tag received once. */
    private Activity skuUniqueTagReceived(String listedPoId, String poId, String tagValue) throws Exception {
        // `load` registers records for `listedPoId`, while the order scanned is `poId`. Its detail
        // is answered by the keyed answer below, whose tag column is SKUUNIQUE rather than the
        // UNIQUE that `order` uses.
        ReceiveGoodsRecords.load(server, listedPoId);
        server.answer("AppRkPutGetPoInfo", Collections.singletonMap("poId", poId), ok("{\"poInfoDtos\":[{\"poId\":\"" + poId + "\","
                + "\"custId\":\"C1\",\"custName\":\"一厂\",\"needReceQty\":5,\"skuCount\":1,\"typeId\":\"T1\",\"poItemDtos\":[{\"itemId\":11,"
                + "\"poId\":\"" + poId + "\",\"item\":1,\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"qty\":5,\"needQty\":5,\"scanQty\":0,"
                + "\"propertyDtos\":[],\"poItemConfigData\":{\"poItemId\":11,\"poId\":\"" + poId + "\",\"poItem\":1,\"tagRkDatas\":["
                + "{\"tagName\":\"tagCode\",\"tagDesc\":\"序列号\",\"columnNum\":1,\"tagProperty\":\"SKUUNIQUE\"}]}}]}]}"));
        // Keyed by the tag value that both the first entry and any repeat send.
        server.answer("AppRkGetTagByRule", Collections.singletonMap("tagValue", tagValue), ok("{\"tagValues\":[\"" + tagValue + "\"]}"));
        Activity order = openMenu("RF_01_04");
        scan(order.findViewById(R.id.inware_order_num_et), poId);
        click(order, R.id.bt_next);
        Activity container = next(order, ScanContainerActivity.class);
        scan(container.findViewById(R.id.container_et), "TP-J03");
        Activity materiel = next(container, ScanMaterielActivity.class);
        settle();
        scan(materiel.findViewById(R.id.scan_number_et), "M1");
        click(materiel, R.id.save_btn);
        // Opens the tag screen from its intent and never returns a result, because the callers
        // stay on the tag screen.
        Activity tag = start(nextIntent(materiel));
        int mixes = count(server, "AppCheckContainerMix");
        ((EditText) tag.findViewById(R.id.et_tag_code)).setText(tagValue);
        // The mix check marks that the first entry of the tag has been received.
        awaitRequests(server, "AppCheckContainerMix", mixes + 1);
        return tag;
    }

    /**
     * Reads a field as a string, or null when the key is absent or holds JSON null.
     */
    private static String field(JsonObject o, String name) {
        // For example, {"placeId":null} and {} both give null, and {"placeId":"A"} gives "A".
        return o.get(name) == null || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    /** A scanned order the server rejects shows its message and the screen stays, with nothing chosen. */
    @Test
    public void rejectedOrderShowsMessageAndStays() throws Exception {
        ReceiveGoodsRecords.load(server, "PO-J03R");
        // Only PO-BAD is refused, with a message that the toast must contain.
        server.answer("AppRkPutGetPoInfo", Collections.singletonMap("poId", "PO-BAD"),
                refused("入库单PO-BAD不存在"));
        Activity order = openMenu("RF_01_04");
        // The baseline here is taken after the menu opens, so the wait counts only the scan's
        // request.
        int polls = count(server, "AppRkPutGetPoInfo");
        scan(order.findViewById(R.id.inware_order_num_et), "PO-BAD");
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 1);
        settle();
        // The toast text is also the assertion message, so a failure shows what was displayed.
        assertTrue(toast(), toast().contains("入库单PO-BAD不存在"));
        assertNull(shadowOf(order).getNextStartedActivity());
        // Focus stays on the order field, ready for another scan.
        assertTrue(order.findViewById(R.id.inware_order_num_et).hasFocus());
    }

    /** Next with orders of two customers chosen (scanned) is refused before any request; so is an empty order scan. */
    @Test
    public void nextRefusesMixedCustomersAndBlankScan() throws Exception {
        // PO-A is customer C1 through `load`, and PO-B is customer C2 through `order`, so the two
        // chosen orders mix customers.
        ReceiveGoodsRecords.load(server, "PO-A");
        ReceiveGoodsRecords.order(server, "PO-B", "C2");
        Activity order = openMenu("RF_01_04");
        int polls = count(server, "AppRkPutGetPoInfo");
        scan(order.findViewById(R.id.inware_order_num_et), "PO-A");
        scan(order.findViewById(R.id.inware_order_num_et), "PO-B");
        // Waits for one detail request per scanned order.
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 2);
        settle();
        // The count is taken again after both scans, so the final assert shows that neither Next
        // nor the blank scan sent a request.
        polls = count(server, "AppRkPutGetPoInfo");
        click(order, R.id.bt_next);
        // Next is refused with the not-same-customer message.
        assertEquals(order.getString(R.string.inware_order_not_same_custid), toast());

        // An empty scan shows the order hint instead of sending a request.
        scan(order.findViewById(R.id.inware_order_num_et), "");
        assertEquals(order.getString(R.string.inware_order_hint), toast());
        settle();
        assertEquals(polls, count(server, "AppRkPutGetPoInfo"));
        // Neither refusal started a screen.
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    /** A place check answered without the container-managed flag binds the place and submits. */
    @Test
    public void placeCheckWithoutContainerFlagSubmits() throws Exception {
        ReceiveGoodsRecords.load(server, "PO-J03N");
        // This place's check answer has no containerManage key.
        server.answer("AppCheckPlaceContainer", Collections.singletonMap("placeId", "A-01-02"), ok("{\"placeId\":\"A-01-02\"}"));
        Activity order = openMenu("RF_01_04");
        scan(order.findViewById(R.id.inware_order_num_et), "PO-J03N");
        click(order, R.id.bt_next);
        Activity container = next(order, ScanContainerActivity.class);
        scan(container.findViewById(R.id.container_et), "TP-J03N");
        Activity allot = ReceiveGoodsRecords.receiveOneTagAndFinishContainer(server, next(container, ScanMaterielActivity.class), "SN-J03N");
        ((EditText) allot.findViewById(R.id.ware_num_et)).setText("A-01-02");
        ((EditText) allot.findViewById(R.id.storage_container_et)).setText("A-01-02");
        // The place and storage container fields have just been typed over with A-01-02, replacing
        // the assigned A-01-01.
        int submits = count(server, "AppRkPutSubmit");
        click(allot, R.id.submit_btn);
        awaitRequests(server, "AppRkPutSubmit", submits + 1);
        JsonObject box = server.lastData("AppRkPutSubmit").getAsJsonObject().getAsJsonArray("containerDtos").get(0).getAsJsonObject();
        // The submit carries the typed place, not the assigned one.
        assertEquals("A-01-02", box.get("placeId").getAsString());
    }
}
