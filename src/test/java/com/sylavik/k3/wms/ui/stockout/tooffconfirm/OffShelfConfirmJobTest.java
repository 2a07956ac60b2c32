/*
 * Covers the off-shelf confirmation flow from menu RF_03_14. A pick order is scanned, its DO is
 * used directly when there is one or chosen from a list when there are two, and then pallets are
 * scanned and their picked stock is confirmed or saved. setUp scripts answers for several pick
 * orders and containers, so each test picks the ones it needs, and openPallets() runs the common
 * path for PK-J46. Pressing submit or confirm first reloads the pick order's DOs and then asks
 * through a dialog. Only the positive answer sends AppPickConfirm or AppPickSave, and that JSON is
 * read back and checked field by field.
 */
package com.sylavik.k3.wms.ui.stockout.tooffconfirm;

import static com.sylavik.k3.wms.Screens.answerDialog;
import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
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

/** 下架确认 (menu RF_03_14): pick order → its one DO → pallet → confirm the picked quantity. */
@RunWith(RobolectricTestRunner.class)
public class OffShelfConfirmJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        // PK-J46 has one DO, DO-J46, with a single detail, 461, due 5.
        server.answer("AppGetPickOrderDos", Collections.singletonMap("pickOrderId", "PK-J46"),
                ok("{\"result\":true,\"doInfosDto\":{\"pickOrderId\":\"PK-J46\",\"doList\":{\"total\":1,\"data\":[{\"doId\":\"DO-J46\"}]},"
                        + "\"detailList\":[{\"doId\":\"DO-J46\",\"detailList\":[{\"id\":461,\"doId\":\"DO-J46\",\"materialId\":\"M46\","
                        + "\"materialName\":\"电容\",\"qty\":5}]}]}}"));
        // PK-J46X answers result false with a message. pickOrderScanChecks expects that message as
        // the toast and no new screen.
        server.answer("AppGetPickOrderDos", Collections.singletonMap("pickOrderId", "PK-J46X"),
                ok("{\"result\":false,\"message\":\"拣货单PK-J46X未拣货\"}"));
        // TP-J46 holds storage 9046 with aqty 5, linked to detail 461. That covers DO-J46's only
        // detail in full.
        server.answer("AppGetContainerStorage", Collections.singletonMap("containerId", "TP-J46"),
                ok("{\"result\":true,\"materialInfo\":{\"matchList\":[{\"id\":9046,\"containerId\":\"TP-J46\",\"aqty\":5,"
                        + "\"wmBatchPropertyId\":1,\"doDetailIds\":[{\"itemId\":\"461\"}]}]}}"));
        // TP-OTHER's matchList is empty, so it holds no stock of any detail.
        server.answer("AppGetContainerStorage", Collections.singletonMap("containerId", "TP-OTHER"),
                ok("{\"result\":true,\"materialInfo\":{\"matchList\":[]}}"));
        // PK-M46 has two DOs, which leads to the choice screen. DO-M2's detail 472 is due 2.
        server.answer("AppGetPickOrderDos", Collections.singletonMap("pickOrderId", "PK-M46"),
                ok("{\"result\":true,\"doInfosDto\":{\"pickOrderId\":\"PK-M46\",\"doList\":{\"total\":2,\"data\":["
                        + "{\"doId\":\"DO-M1\",\"pickOrderId\":\"PK-M46\"},{\"doId\":\"DO-M2\",\"pickOrderId\":\"PK-M46\"}]},"
                        + "\"detailList\":[{\"doId\":\"DO-M1\",\"detailList\":[{\"id\":471,\"doId\":\"DO-M1\",\"qty\":1}]},"
                        + "{\"doId\":\"DO-M2\",\"detailList\":[{\"id\":472,\"doId\":\"DO-M2\",\"materialName\":\"电感\",\"qty\":2}]}]}}"));
        // TP-M46 is linked only to detail 472, so it fits DO-M2 and not DO-M1.
        server.answer("AppGetContainerStorage", Collections.singletonMap("containerId", "TP-M46"),
                ok("{\"result\":true,\"materialInfo\":{\"matchList\":[{\"id\":9047,\"containerId\":\"TP-M46\",\"aqty\":2,"
                        + "\"wmBatchPropertyId\":1,\"doDetailIds\":[{\"itemId\":\"472\"}]}]}}"));
        // The save answer is keyed on the chosen DO, DO-M2.
        server.answer("AppPickSave", Collections.singletonMap("doId", "DO-M2"), ok("{}"));
        // Its data holds only the nested matchResultDto, which no "when" field can tell apart.
        server.answer("AppPickConfirm", ok("null"));
    }

    /**
     * Runs the shared path: open the menu, scan PK-J46 and wait for its DO lookup. With one DO,
     * the pallet screen opens next and is returned.
     */
    private Activity openPallets() throws Exception {
        Activity order = openMenu("RF_03_14");
        assertTrue(order instanceof ScannerPickOrderActivity);
        int dos = count(server, "AppGetPickOrderDos");
        scan(order.findViewById(R.id.et_pick_id), "PK-J46");
        awaitRequests(server, "AppGetPickOrderDos", dos + 1);
        return next(order, ToConfirmPalletsActivity.class);
    }

    @Test
    public void confirmPalletQuantityOfTheDo() throws Exception {
        Activity pallets = openPallets();
        int storages = count(server, "AppGetContainerStorage");
        scan(pallets.findViewById(R.id.et_container), "TP-J46");
        awaitRequests(server, "AppGetContainerStorage", storages + 1);
        // The storage lookup carries the DO in use, which here is the only one.
        assertEquals("DO-J46", server.lastData("AppGetContainerStorage").getAsJsonObject().get("doId").getAsString());
        // A pallet that matches shows the success toast as soon as its storage comes back.
        assertEquals(pallets.getString(R.string.confirm_plant_success), toast());

        int dos = count(server, "AppGetPickOrderDos");
        // bt_submit reloads the pick order's DOs before asking. Awaiting that request makes sure
        // the dialog is already up.
        click(pallets, R.id.bt_submit);
        awaitRequests(server, "AppGetPickOrderDos", dos + 1);
        int confirms = count(server, "AppPickConfirm");
        // The positive answer is what sends the confirm. The count is read before it so the wait
        // covers only that request.
        answerDialog(DialogAction.POSITIVE);
        awaitRequests(server, "AppPickConfirm", confirms + 1);
        // The confirm nests pick order, then DO, then item matches. Detail 461 pairs with storage
        // 9046, and matchQty 5 equals the pallet's aqty.
        JsonObject result = server.lastData("AppPickConfirm").getAsJsonObject().getAsJsonObject("matchResultDto");
        assertEquals("PK-J46", result.get("pickOrderId").getAsString());
        JsonObject doMatch = result.getAsJsonArray("doMatchs").get(0).getAsJsonObject();
        assertEquals("DO-J46", doMatch.get("doId").getAsString());
        JsonObject match = doMatch.getAsJsonArray("itemMatches").get(0).getAsJsonObject();
        assertEquals(461, match.get("doItemDetailId").getAsLong());
        assertEquals(9046, match.get("storageId").getAsLong());
        assertEquals(5, match.get("matchQty").getAsInt());
        assertEquals(pallets.getString(R.string.sub_success), toast());
        // After success the flow goes back to the pick order screen.
        next(pallets, ScannerPickOrderActivity.class);
    }

    /** A pallet holding the stock of two details of the DO: both details' quantities are submitted. */
    @Test
    public void palletOfTwoDetailsSubmitsBoth() throws Exception {
        // PK-P46 has one DO with two details: 481 due 2 and 482 due 3.
        server.answer("AppGetPickOrderDos", Collections.singletonMap("pickOrderId", "PK-P46"),
                ok("{\"result\":true,\"doInfosDto\":{\"pickOrderId\":\"PK-P46\",\"doList\":{\"total\":1,\"data\":[{\"doId\":\"DO-P46\"}]},"
                        + "\"detailList\":[{\"doId\":\"DO-P46\",\"detailList\":[{\"id\":481,\"doId\":\"DO-P46\",\"materialName\":\"电阻\",\"qty\":2},"
                        + "{\"id\":482,\"doId\":\"DO-P46\",\"materialName\":\"电容\",\"qty\":3}]}]}}"));
        // Each storage on TP-P46 is linked to one detail, with aqty equal to that detail's qty.
        server.answer("AppGetContainerStorage", Collections.singletonMap("containerId", "TP-P46"),
                ok("{\"result\":true,\"materialInfo\":{\"matchList\":["
                        + "{\"id\":9481,\"containerId\":\"TP-P46\",\"aqty\":2,\"doDetailIds\":[{\"itemId\":\"481\"}]},"
                        + "{\"id\":9482,\"containerId\":\"TP-P46\",\"aqty\":3,\"doDetailIds\":[{\"itemId\":\"482\"}]}]}}"));
        Activity order = openMenu("RF_03_14");
        int orders = count(server, "AppGetPickOrderDos");
        scan(order.findViewById(R.id.et_pick_id), "PK-P46");
        awaitRequests(server, "AppGetPickOrderDos", orders + 1);
        Activity pallets = next(order, ToConfirmPalletsActivity.class);
        int storages = count(server, "AppGetContainerStorage");
        scan(pallets.findViewById(R.id.et_container), "TP-P46");
        awaitRequests(server, "AppGetContainerStorage", storages + 1);

        int dos = count(server, "AppGetPickOrderDos");
        click(pallets, R.id.bt_submit);
        awaitRequests(server, "AppGetPickOrderDos", dos + 1);
        int confirms = count(server, "AppPickConfirm");
        answerDialog(DialogAction.POSITIVE);
        awaitRequests(server, "AppPickConfirm", confirms + 1);
        JsonArray matches = server.lastData("AppPickConfirm").getAsJsonObject().getAsJsonObject("matchResultDto")
                .getAsJsonArray("doMatchs").get(0).getAsJsonObject().getAsJsonArray("itemMatches");
        assertEquals(2, matches.size());
        // The order of the two matches is not assumed, so each one is checked by its detail ID:
        // 481 expects qty 2 from storage 9481, and 482 expects 3 from 9482.
        for (int i = 0; i < 2; i++) {
            JsonObject match = matches.get(i).getAsJsonObject();
            long detail = match.get("doItemDetailId").getAsLong();
            assertEquals(detail == 481 ? 2 : 3, match.get("matchQty").getAsInt());
            assertEquals(detail == 481 ? 9481 : 9482, match.get("storageId").getAsLong());
        }
    }

    /** A pick order of two DOs: the DO is chosen, a pallet is scanned, and the picked quantity is saved for later. */
    @Test
    public void chooseDoAndSavePalletQuantity() throws Exception {
        Activity order = openMenu("RF_03_14");
        scan(order.findViewById(R.id.et_pick_id), "PK-M46");
        Activity choose = next(order, ChoseDoIdActivity.class);
        RecyclerView rv = choose.findViewById(R.id.recyclerView);
        // settle() lets the list fill before row 1, the second row, is clicked. That row is DO-M2,
        // as the storage lookup below shows.
        settle();
        row(rv, 1).performClick();
        Activity pallets = next(choose, ToConfirmPalletsActivity.class);

        int storages = count(server, "AppGetContainerStorage");
        scan(pallets.findViewById(R.id.et_container), "TP-M46");
        awaitRequests(server, "AppGetContainerStorage", storages + 1);
        assertEquals("DO-M2", server.lastData("AppGetContainerStorage").getAsJsonObject().get("doId").getAsString());
        int dos = count(server, "AppGetPickOrderDos");
        // bt_confirm leads to the save path, not to AppPickConfirm.
        click(pallets, R.id.bt_confirm);
        awaitRequests(server, "AppGetPickOrderDos", dos + 1);
        int saves = count(server, "AppPickSave");
        answerDialog(DialogAction.POSITIVE);
        awaitRequests(server, "AppPickSave", saves + 1);
        // The save carries the pick order, the pallet list and detail 472. Its quantity 2 is sent
        // both as mdqty and per pallet under confirmedQty.
        JsonObject sent = server.lastData("AppPickSave").getAsJsonObject();
        assertEquals("PK-M46", sent.get("pickOrderId").getAsString());
        assertEquals("TP-M46", sent.getAsJsonArray("containterData").get(0).getAsString());
        JsonObject detail = sent.getAsJsonArray("detailList").get(0).getAsJsonObject();
        assertEquals(472, detail.get("id").getAsLong());
        assertEquals(2, detail.get("mdqty").getAsInt());
        assertEquals(2, detail.getAsJsonObject("confirmedQty").get("TP-M46").getAsInt());
        assertEquals(pallets.getString(R.string.modify_success), toast());
        next(pallets, ScannerPickOrderActivity.class);
    }

    /** Both fields filled, a blank scan, or a pick order the server refuses: nothing opens. */
    @Test
    public void pickOrderScanChecks() throws Exception {
        Activity order = openMenu("RF_03_14");
        ((EditText) order.findViewById(R.id.et_pick_id)).setText("PK-J46");
        ((EditText) order.findViewById(R.id.et_pick_out)).setText("DO-J46");
        // Filling in both the pick order and the out field is refused with a hint.
        click(order, R.id.bt_confirm);
        assertEquals(order.getString(R.string.pick_error_hint), toast());
        ((EditText) order.findViewById(R.id.et_pick_out)).setText("");

        // A blank scan is refused on the device with its own toast.
        scan(order.findViewById(R.id.et_pick_id), "");
        assertEquals(order.getString(R.string.pick_num_not_null), toast());
        int dos = count(server, "AppGetPickOrderDos");
        scan(order.findViewById(R.id.et_pick_id), "PK-J46X");
        awaitRequests(server, "AppGetPickOrderDos", dos + 1);
        // The server's refusal message is shown exactly as sent.
        assertEquals("拣货单PK-J46X未拣货", toast());
        // No activity was started after any of these refusals.
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    /** A pallet without stock of this DO is refused, and nothing picked cannot be submitted. */
    @Test
    public void foreignPalletAndEmptySubmitAreRefused() throws Exception {
        Activity pallets = openPallets();
        int storages = count(server, "AppGetContainerStorage");
        scan(pallets.findViewById(R.id.et_container), "TP-OTHER");
        awaitRequests(server, "AppGetContainerStorage", storages + 1);
        // An empty matchList gives the container hint instead of the success toast.
        assertEquals(pallets.getString(R.string.container_id_right), toast());
        int dos = count(server, "AppGetPickOrderDos");
        click(pallets, R.id.bt_submit);
        // With nothing confirmed, submit is refused before the DO reload. The count stays the same
        // even after settle().
        assertEquals(pallets.getString(R.string.hint_check_container), toast());
        settle();
        assertEquals(dos, count(server, "AppGetPickOrderDos"));
    }
}
