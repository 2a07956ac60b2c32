package com.sylavik.k3.wms.ui.stockout.handover;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/** The first hand-over flow (no menu; started as the host starts it): handover → containers → carrier, or → boxes. */
@RunWith(RobolectricTestRunner.class)
public class FirstHandOverFlowTest {

    /**
     * Replaced in each setUp. Tests read request counts and the last request body per endpoint
     * from it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        // The second argument, H44A, returns as the `ext` key of the carrier lookup below, so the
        // carrier list answers only for this house.
        TestSupport.loginUser("zhang", "H44A");
        // The open list holds the one handover 4402 at service port SP44. Only a scanned number
        // found here opens the container screen, and SP44 is sent back with each container add.
        server.answer("AppHandoveGetNotConfirmList", Collections.singletonMap("handoverNo", "msg"),
                ok("{\"list\":[{\"handoverNo\":4402,\"serviceportId\":\"SP44\",\"serviceportName\":\"深圳站\"}]}"));
        // Handover 4402 already holds one container, CT-A44, which is why the container screen
        // starts its count at "1".
        server.answer("AppHandoveGetHandoverInfo", Collections.singletonMap("handoverNo", "4402"),
                ok("{\"containerlist\":[\"CT-A44\"],\"carrierId\":\"SF44\",\"carNo\":\"粤B44\"}"));
        // Replies to a container add whose id is CT-J44. Any other container id gets no reply from
        // this setup.
        server.answer("AppConatinerHandleByHandover", Collections.singletonMap("containerId", "CT-J44"), ok("{\"msg\":\"已加入交接单\"}"));
        // AppEnumGetValues gets several answers told apart by their keys. This one lists the
        // carriers for house H44A, the next lists plates, and the last lists scan types.
        server.answer("AppEnumGetValues", Collections.singletonMap("ext", "H44A"),
                ok("{\"enumDtoList\":[{\"id\":\"SF44\",\"name\":\"顺丰\"}]}"));
        // The plate lookup is keyed by two fields, the enum type and the carrier id SF44, so a map
        // is built instead of a singleton.
        Map<String, String> plates = new HashMap<>();
        plates.put("enumType", "BaVehicle");
        plates.put("ext", "SF44");
        server.answer("AppEnumGetValues", plates, ok("{\"enumDtoList\":[{\"id\":\"P1\",\"name\":\"粤B44\"}]}"));
        server.answer("AppHandoveSaveHandover", Collections.singletonMap("handoverNo", "4402"), ok("{\"msg\":\"保存成功\"}"));
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "handover_scan_type"),
                ok("{\"enumDtoList\":[{\"id\":\"BOX\",\"name\":\"箱号\"}]}"));
        // One material with qty 3. The box test later edits the picked amount to 2, so the submit
        // carries both numbers.
        server.answer("AppHandoveScanBox", Collections.singletonMap("scanData", "BX-J44"),
                ok("{\"itemInfoOutParamDtos\":[{\"materialId\":\"M44\",\"materialName\":\"电源\",\"extMaterialId\":\"X44\",\"qty\":3}]}"));
        // The handover number in this reply is what the box screen shows in its closing toast.
        server.answer("AppHandoveSubmitHandover", Collections.singletonMap("handoverNo", "4402"), ok("{\"handoverNo\":\"4402\"}"));
    }

    /** The list of open handovers, and the container screen of the one scanned. */
    private Activity openHandOver() throws Exception {
        // The count is taken before the screen starts, so waiting for lists + 1 means the request
        // this start makes. For example, with 0 earlier requests the wait ends at 1.
        int lists = count(server, "AppHandoveGetNotConfirmList");
        Activity list = start(new Intent(RuntimeEnvironment.getApplication(), ScanHandOverIdActivity.class));
        awaitRequests(server, "AppHandoveGetNotConfirmList", lists + 1);
        int infos = count(server, "AppHandoveGetHandoverInfo");
        // 4402 is in the open list, so the scan leads on to the container screen. The third test
        // scans numbers that are not in it.
        scan(list.findViewById(R.id.et_handover_no), "4402");
        Activity container = next(list, ScanContainerActivity.class);
        awaitRequests(server, "AppHandoveGetHandoverInfo", infos + 1);
        // 1 is the single container loaded from the handover info.
        assertEquals("1", text(container, R.id.etNumber));
        return container;
    }

    @Test
    public void addContainerAndSaveCarrier() throws Exception {
        Activity container = openHandOver();
        int handles = count(server, "AppConatinerHandleByHandover");
        // A new container is scanned, and the screen sends it as an ADD to the handover.
        scan(container.findViewById(R.id.et_container_id), "CT-J44");
        awaitRequests(server, "AppConatinerHandleByHandover", handles + 1);
        JsonObject sent = server.lastData("AppConatinerHandleByHandover").getAsJsonObject();
        assertEquals("ADD", sent.get("HandleType").getAsString());
        // The handover number goes out as a number, as it came in the list, while the service port
        // id is taken from the list entry.
        assertEquals(4402, sent.get("handoverNo").getAsLong());
        assertEquals("SP44", sent.get("serviceportId").getAsString());
        // 2 = the 1 loaded container + the 1 just added.
        assertEquals("2", text(container, R.id.etNumber));
        RecyclerView rv = container.findViewById(R.id.rlv_hand_over);
        // Lets the list lay out its rows before row 1 is read.
        settle();
        // Row 0 is the loaded CT-A44 and row 1 the newly added CT-J44, each shown after the
        // container_id_1 prefix.
        assertEquals(container.getString(R.string.container_id_1) + "CT-J44",
                ((TextView) row(rv, 1).findViewById(R.id.tv_container_id)).getText().toString());

        int enums = count(server, "AppEnumGetValues");
        // Save first fetches the carrier list and then shows a dialog with a carrier spinner.
        click(container, R.id.bt_save);
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        settle();
        MaterialDialog dialog = null;
        // Of all shown dialogs, this keeps the last MaterialDialog whose custom view holds
        // carrier_sp. If none matches, `dialog` stays null and the click below ends the test with
        // an error.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MaterialDialog && ((MaterialDialog) d).getCustomView() != null
                    && ((MaterialDialog) d).getCustomView().findViewById(R.id.carrier_sp) != null) dialog = (MaterialDialog) d;
        }
        int saves = count(server, "AppHandoveSaveHandover");
        // The carrier list and the plate list each hold one entry, so confirming saves SF44 with
        // plate 粤B44.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        awaitRequests(server, "AppHandoveSaveHandover", saves + 1);
        JsonObject saved = server.lastData("AppHandoveSaveHandover").getAsJsonObject();
        assertEquals("SF44", saved.get("carrierId").getAsString());
        assertEquals("粤B44", saved.get("carNo").getAsString());
        // The toast repeats the server's msg, and the screen closes after a successful save.
        assertEquals("保存成功", toast());
        assertTrue(container.isFinishing());
    }

    /** The container screen's submit (hidden in this mode, as the screen leaves it) opens the box hand-over. */
    @Test
    public void handOverScannedBoxes() throws Exception {
        Activity container = openHandOver();
        int enums = count(server, "AppEnumGetValues");
        // Submit opens the box hand-over screen, which loads the scan types when it starts.
        click(container, R.id.bt_submit);
        Activity jj = next(container, JjActivity.class);
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        // Counted here so the wait after bt_create matches the one submit made there, not the
        // refused one below.
        int submits = count(server, "AppHandoveSubmitHandover");
        // Submitting before any box is scanned is refused with a toast.
        click(jj, R.id.bt_submit);
        assertEquals(jj.getString(R.string.jj_first_scan_box), toast());

        int scans = count(server, "AppHandoveScanBox");
        scan(jj.findViewById(R.id.scan_num_et), "BX-J44");
        awaitRequests(server, "AppHandoveScanBox", scans + 1);
        // BOX is the only scan type offered, and it goes out as scanType.
        assertEquals("BOX", server.lastData("AppHandoveScanBox").getAsJsonObject().get("scanType").getAsString());
        RecyclerView rv = jj.findViewById(R.id.rlv_hand_over);
        settle();
        // The edit button on the first row opens a quantity dialog, and the entered 2 replaces the
        // shown amount.
        row(rv, 0).findViewById(R.id.bt_edit).performClick();
        MaterialDialog qty = (MaterialDialog) ShadowDialog.getLatestDialog();
        qty.getInputEditText().setText("2");
        qty.getActionButton(DialogAction.POSITIVE).performClick();
        settle();
        assertEquals("2", ((TextView) row(rv, 0).findViewById(R.id.tv_mqty)).getText().toString());
        // Create submits the handover with createFlag set and one box line for each material.
        click(jj, R.id.bt_create);
        awaitRequests(server, "AppHandoveSubmitHandover", submits + 1);
        JsonObject sent = server.lastData("AppHandoveSubmitHandover").getAsJsonObject();
        assertEquals(4402, sent.get("handoverNo").getAsLong());
        assertTrue(sent.get("createFlag").getAsBoolean());
        JsonObject box = sent.getAsJsonArray("boxDtos").get(0).getAsJsonObject();
        assertEquals("M44", box.get("materialId").getAsString());
        // qty keeps the server's 3, and actualQty carries the edited 2.
        assertEquals(3, box.get("qty").getAsInt());
        assertEquals(2, box.get("actualQty").getAsInt());
        // The toast joins the hint text with the handover number from the submit reply, and the
        // flow goes back to the handover list.
        assertEquals(jj.getString(R.string.hand_over_id_hint) + "4402", toast());
        next(jj, ScanHandOverIdActivity.class);
    }

    /** A handover number that is not among the open ones opens nothing. */
    @Test
    public void unknownHandOverNumberStays() throws Exception {
        int lists = count(server, "AppHandoveGetNotConfirmList");
        Activity list = start(new Intent(RuntimeEnvironment.getApplication(), ScanHandOverIdActivity.class));
        awaitRequests(server, "AppHandoveGetNotConfirmList", lists + 1);
        // 9999 is not in the open list, so a toast is shown instead of a new screen.
        scan(list.findViewById(R.id.et_handover_no), "9999");
        assertEquals(list.getString(R.string.cant_hand_over), toast());
        // An empty scan gets a toast of its own.
        scan(list.findViewById(R.id.et_handover_no), "");
        assertEquals(list.getString(R.string.hand_over_id_not_empty), toast());
        // Neither scan started another screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
