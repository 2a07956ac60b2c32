/*
 * Drives the in-warehouse move screens under Robolectric against a scripted server, then reads
 * back the JSON each screen sent. setUp registers one reply per request name and matching field.
 * The private helpers walk from the mode screen into the by-material screen or the whole-container
 * screen, and they wrap the scan-then-wait steps. Each step that sends a request first reads that
 * request's count and then waits for one more, so an earlier call cannot satisfy the wait.
 * toMoveConfirm stores the chosen factory in factoryId, which later assertions compare with the
 * sent custId, and after every test the server is passed to WarehousingRecords.drain.
 */
package com.sylavik.k3.wms.ui.warehousing.move;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.Screens.waitFor;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumModel;
import com.sylavik.k3.wms.ui.warehousing.WarehousingRecords;
import com.sylavik.k3.wms.ui.warehousing.move.page.AllPlateMoveActivity;
import com.sylavik.k3.wms.ui.warehousing.move.page.ChooseFactoryActivity;
import com.sylavik.k3.wms.ui.warehousing.move.page.InwareMoveActivity;
import com.sylavik.k3.wms.ui.warehousing.move.page.MoveConfirmActivity;
import com.sylavik.k3.wms.ui.warehousing.move.page.MoveScanLabelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/** 库内移动 (InwareMoveActivity, started as the host starts it): by material (factory, source, material, target) or a whole container. */
@RunWith(RobolectricTestRunner.class)
public class InwareMoveJobTest {

    /**
     * Set in setUp from TestSupport.server(); every reply a test relies on and every request count
     * it reads go through this one object.
     */
    private StandInServer server;
    /**
     * Filled only by toMoveConfirm, from the first item of the factory list. Given the single
     * registered entry, it ends up as F-J22. Tests that never call toMoveConfirm leave it null.
     */
    private String factoryId;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        // The house passed here, H1, is the same value the factory-list reply below is keyed on as
        // ext.
        TestSupport.loginUser("zhang", "H1");
        // The factory-list reply is matched on two fields, enumType and ext, so a map is built
        // instead of a singleton. Its one factory, F-J22, becomes the first adapter item
        // toMoveConfirm picks.
        Map<String, String> byHouse = new HashMap<>();
        byHouse.put("enumType", "BaCustByHouse");
        byHouse.put("ext", "H1");
        server.answer("AppEnumGetValues", byHouse, ok("{\"enumDtoList\":[{\"id\":\"F-J22\",\"name\":\"一厂\"}]}"));
        // Source container SC-J22 sits on place SP-J22 and holds storage row 701 of M1 with aqty
        // 10. That 10 is the available stock shown on screen and the ceiling for the carton scans
        // below.
        server.answer("AppZkTransGetContainerInfo", Collections.singletonMap("containerId", "SC-J22"), ok("{\"placeId\":\"SP-J22\","
                + "\"skuCount\":1,\"qty\":10,\"storageDtos\":[{\"id\":701,\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"aqty\":10,"
                + "\"placeId\":\"SP-J22\",\"containerId\":\"SC-J22\",\"stockId\":\"S1\",\"custId\":\"F-J22\"}]}"));
        // Used by unknownContainerMaterialNotHeldAndOverStock; the refusal text is expected back
        // in the toast.
        server.answer("AppZkTransGetContainerInfo", Collections.singletonMap("containerId", "SC-BAD"), refused("容器SC-BAD不存在"));
        // transRatio 4 is what one scan of M1-J22 adds. One scan shows 4, two show 8, and a third
        // would reach 12, past the 10 available.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M1-J22"),
                ok("{\"materialDtos\":[{\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"transRatio\":4,\"tagConfigDtos\":[]}]}"));
        // M2 is not among SC-J22's storage rows, so scanning it against that container is refused.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M2-J22"),
                ok("{\"materialDtos\":[{\"materialId\":\"M2\",\"materialName\":\"螺母\",\"transRatio\":1,\"tagConfigDtos\":[]}]}"));
        // Target place TP-J22 manages containers and reports TC-J22, which the move screen copies
        // into its target container field.
        server.answer("AppCheckPlaceContainer", Collections.singletonMap("placeId", "TP-J22"),
                ok("{\"placeId\":\"TP-J22\",\"containerId\":\"TC-J22\",\"containerManage\":true}"));
        server.answer("AppZkMoveSubmit", Collections.singletonMap("tPlaceId", "TP-J22"), ok("{\"taskId\":\"MV-J22\"}"));
        // A material kept by its serial labels: counted on the label screen.
        server.answer("AppZkTransGetContainerInfo", Collections.singletonMap("containerId", "SC3-J22"), ok("{\"placeId\":\"SP-J22\","
                + "\"storageDtos\":[{\"id\":703,\"materialId\":\"M3\",\"materialName\":\"电机\",\"aqty\":2,\"wmBatchPropertyId\":55,"
                + "\"tagStoreManageList\":[{\"tagCode\":\"SN-J22A\",\"wmBatchPropertyId\":55},{\"tagCode\":\"SN-J22B\",\"wmBatchPropertyId\":55}]}]}"));
        // Unlike M1 and M2, M3 carries a tag config. In moveLabelledPiece its scan leads to the
        // label screen rather than adding transRatio.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M3-J22"), ok("{\"materialDtos\":[{\"materialId\":\"M3\","
                + "\"materialName\":\"电机\",\"transRatio\":1,\"tagConfigDtos\":[{\"tagDesc\":\"序列号\",\"storeManage\":\"STOREPLACE\",\"columnNum\":1}]}]}"));
        // Label SN-J22A resolves to itself, one of the two tags SC3-J22 lists for row 703.
        server.answer("AppRkGetTagByRule", Collections.singletonMap("tagValue", "SN-J22A"), ok("{\"tagValues\":[\"SN-J22A\"]}"));
        // An empty object is enough, because moveLabelledPiece only waits for this request to be
        // counted before reading the label total.
        server.answer("GetTagStorageInfo", Collections.singletonMap("materialId", "M3"), ok("{}"));
        // The whole-container submit is answered only when sContainerId is SC-J22;
        // moveWholeContainer expects task MA-J22 in the toast.
        server.answer("AppZkMoveAllSubmit", Collections.singletonMap("sContainerId", "SC-J22"), ok("{\"taskId\":\"MA-J22\"}"));
    }

    @After
    public void drain() throws Exception {
        WarehousingRecords.drain(server);
    }

    /** The move screen by material for the first factory offered. */
    private Activity toMoveConfirm() throws Exception {
        // The mode radio is left untouched, so pressing sure goes to the factory chooser, which is
        // the path to the by-material screen. toAllPlateMove clicks the whole-container radio
        // first.
        Activity mode = start(new Intent(RuntimeEnvironment.getApplication(), InwareMoveActivity.class));
        click(mode, R.id.sure_btn);
        Activity factory = next(mode, ChooseFactoryActivity.class);
        AutoCompleteTextView field = factory.findViewById(R.id.factory_id_et);
        // The factory list arrives by request, so the adapter is polled until it exists before its
        // first item is read.
        waitFor(() -> field.getAdapter() != null);
        factoryId = ((EnumModel) field.getAdapter().getItem(0)).getId();
        scan(field, factoryId);
        click(factory, R.id.sure_btn);
        Activity move = next(factory, MoveConfirmActivity.class);
        // The chosen factory must arrive as the factoryId extra. MoveWareConfirmJobTest opens its
        // screen with the same extra.
        assertEquals(factoryId, move.getIntent().getStringExtra("factoryId"));
        return move;
    }

    /** The whole-container move screen with the given source container looked up. */
    private Activity toAllPlateMove(String container) throws Exception {
        Activity mode = start(new Intent(RuntimeEnvironment.getApplication(), InwareMoveActivity.class));
        click(mode, R.id.all_plate_move_rb);
        click(mode, R.id.sure_btn);
        Activity plate = next(mode, AllPlateMoveActivity.class);
        // The count is taken before scanning, so the wait below is satisfied only by the lookup
        // this scan causes.
        int loads = count(server, "AppZkTransGetContainerInfo");
        scan(plate.findViewById(R.id.container_et), container);
        awaitRequests(server, "AppZkTransGetContainerInfo", loads + 1);
        return plate;
    }

    /** Scans a source container on the move screen and waits for its lookup. */
    private void lookUpSource(Activity move, String container) throws Exception {
        int loads = count(server, "AppZkTransGetContainerInfo");
        scan(move.findViewById(R.id.source_container_et), container);
        awaitRequests(server, "AppZkTransGetContainerInfo", loads + 1);
    }

    /** Scans the target place, submits, and returns the move that was sent. */
    private JsonObject submitTo(Activity move, String place) throws Exception {
        // The place check and the submit are each awaited in turn. The submit must see the target
        // container that the check fills in.
        int checks = count(server, "AppCheckPlaceContainer");
        scan(move.findViewById(R.id.goal_ware_et), place);
        awaitRequests(server, "AppCheckPlaceContainer", checks + 1);
        int submits = count(server, "AppZkMoveSubmit");
        click(move, R.id.sure_btn);
        awaitRequests(server, "AppZkMoveSubmit", submits + 1);
        // Returns the body of the latest AppZkMoveSubmit. Callers dig into moveDatasList, whose
        // entries are sources, each holding moveItemDtos.
        return server.lastData("AppZkMoveSubmit").getAsJsonObject();
    }

    @Test
    public void moveOneCartonOfMaterialToAnotherPlace() throws Exception {
        Activity move = toMoveConfirm();
        // Material mode: both mode boxes and the material scan show; the pallet-mode and box-mode inputs do not.
        assertTrue(move.findViewById(R.id.cb_move).isShown() && move.findViewById(R.id.bn_move).isShown());
        assertTrue(move.findViewById(R.id.scan_num_et).isShown());
        assertFalse(move.findViewById(R.id.et_package_code).isShown());
        assertFalse(move.findViewById(R.id.test_box_et).isShown());
        assertFalse(move.findViewById(R.id.et_place_id).isShown());
        // Box mode starts at its place step (the QR material row hidden); turned off, the material scan is still there.
        click(move, R.id.bn_move);
        assertTrue(move.findViewById(R.id.et_place_id).isShown());
        assertFalse(move.findViewById(R.id.move_box_state).isShown());
        click(move, R.id.bn_move);
        assertTrue(move.findViewById(R.id.scan_num_et).isShown());
        // After the lookup the source place field shows SC-J22's place, SP-J22.
        lookUpSource(move, "SC-J22");
        assertEquals("SP-J22", text(move, R.id.source_ware_tv));

        int scans = count(server, "AppScanMaterial");
        scan(move.findViewById(R.id.scan_num_et), "M1-J22");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        // The material request carries the looked-up container and its place. That is why a source
        // lookup has to come before the material scan.
        JsonObject material = server.lastData("AppScanMaterial").getAsJsonObject();
        assertEquals("SC-J22", material.get("containerId").getAsString());
        assertEquals("SP-J22", material.get("placeId").getAsString());
        assertEquals("螺丝", text(move, R.id.materiel_name_tv));
        // 4 is one scan times transRatio 4, and 10 is the aqty of row 701.
        assertEquals("4", text(move, R.id.move_num_tv));
        assertEquals("10", text(move, R.id.can_use_stock_tv));

        int checks = count(server, "AppCheckPlaceContainer");
        scan(move.findViewById(R.id.goal_ware_et), "TP-J22");
        awaitRequests(server, "AppCheckPlaceContainer", checks + 1);
        // TC-J22 comes from the place-check reply, not from anything typed.
        assertEquals("TC-J22", text(move, R.id.goal_container_et));

        int submits = count(server, "AppZkMoveSubmit");
        click(move, R.id.sure_btn);
        awaitRequests(server, "AppZkMoveSubmit", submits + 1);
        JsonObject sent = server.lastData("AppZkMoveSubmit").getAsJsonObject();
        assertEquals(factoryId, sent.get("custId").getAsString());
        assertEquals("TP-J22", sent.get("tPlaceId").getAsString());
        assertEquals("TC-J22", sent.get("tContainerId").getAsString());
        // The one source entry holds container and place. Its single item names storage row 701,
        // material M1 and the 4 scanned.
        JsonObject from = sent.getAsJsonArray("moveDatasList").get(0).getAsJsonObject();
        assertEquals("SC-J22", from.get("sContainerId").getAsString());
        assertEquals("SP-J22", from.get("sPlaceId").getAsString());
        JsonObject item = from.getAsJsonArray("moveItemDtos").get(0).getAsJsonObject();
        assertEquals(701, item.get("storageId").getAsLong());
        assertEquals("M1", item.get("materialId").getAsString());
        assertEquals(4, item.get("qty").getAsInt());
        assertTrue(toast(), toast().contains("MV-J22"));
        // A successful submit shows the returned task id and closes the move screen.
        assertTrue(move.isFinishing());
    }

    /** A label-kept material is counted by its labels; the label goes with the moved item. */
    @Test
    public void moveLabelledPiece() throws Exception {
        Activity move = toMoveConfirm();
        lookUpSource(move, "SC3-J22");
        int scans = count(server, "AppScanMaterial");
        scan(move.findViewById(R.id.scan_num_et), "M3-J22");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        // The label screen is not run automatically. Its intent is captured from the move screen
        // and started by hand.
        Intent toLabels = nextIntent(move);
        Activity labels = start(toLabels);
        assertTrue(labels instanceof MoveScanLabelActivity);
        int checks = count(server, "GetTagStorageInfo");
        scan(labels.findViewById(R.id.et_tag_code), "SN-J22A");
        awaitRequests(server, "GetTagStorageInfo", checks + 1);
        assertEquals("1", text(labels, R.id.tv_already_dump));
        click(labels, R.id.sure_btn);
        // Robolectric does not carry the label screen's result back by itself, so the result
        // intent is handed to the move screen here.
        shadowOf(move).receiveResult(toLabels, Activity.RESULT_OK, shadowOf(labels).getResultIntent());
        // The quantity is the label count, 1, not a transRatio multiple.
        assertEquals("1", text(move, R.id.move_num_tv));

        JsonObject item = submitTo(move, "TP-J22").getAsJsonArray("moveDatasList").get(0).getAsJsonObject()
                .getAsJsonArray("moveItemDtos").get(0).getAsJsonObject();
        // Row 703 is SC3-J22's row, and the scanned label travels in the item's tags array.
        assertEquals(703, item.get("storageId").getAsLong());
        assertEquals(1, item.get("qty").getAsInt());
        assertEquals("SN-J22A", item.getAsJsonArray("tags").get(0).getAsJsonObject().get("tagCode").getAsString());
    }

    /** The whole container mode: source container, target place, submit. */
    @Test
    public void moveWholeContainer() throws Exception {
        Activity plate = toAllPlateMove("SC-J22");
        assertEquals("SP-J22", text(plate, R.id.ware_tv));
        assertEquals("1", text(plate, R.id.sku_tv));
        assertEquals("SC-J22", text(plate, R.id.goal_container_et));
        ((EditText) plate.findViewById(R.id.goal_ware_et)).setText("TP-J22");
        int submits = count(server, "AppZkMoveAllSubmit");
        click(plate, R.id.sure_btn);
        awaitRequests(server, "AppZkMoveAllSubmit", submits + 1);
        JsonObject sent = server.lastData("AppZkMoveAllSubmit").getAsJsonObject();
        assertEquals("SP-J22", sent.get("sPlaceId").getAsString());
        assertEquals("TP-J22", sent.get("tPlaceId").getAsString());
        // A whole-container move keeps its container, so the target container sent equals the
        // source, as goal_container_et already showed.
        assertEquals("SC-J22", sent.get("tContainerId").getAsString());
        assertTrue(toast(), toast().contains("MA-J22"));
    }

    /** A source container typed over after its lookup is not sent with the looked-up container's place. */
    @Test
    public void wholeContainerChangedAfterLookup() throws Exception {
        Activity plate = toAllPlateMove("SC-J22");
        ((EditText) plate.findViewById(R.id.container_et)).setText("SC-X22");
        ((EditText) plate.findViewById(R.id.goal_ware_et)).setText("TP-J22");
        // The source field no longer matches the container that was looked up, so confirm is
        // refused with please_s_container.
        int submits = count(server, "AppZkMoveAllSubmit");
        click(plate, R.id.sure_btn);
        assertEquals(plate.getString(R.string.please_s_container), toast());
        // settle lets queued work run, so a submit would be counted if one had been started. The
        // count must stay where it was.
        settle();
        assertEquals(submits, count(server, "AppZkMoveAllSubmit"));
    }

    /** The same source container entered again keeps one source: its cartons add up and the stock check sees them all. */
    @Test
    public void sourceContainerEnteredAgain() throws Exception {
        Activity move = toMoveConfirm();
        lookUpSource(move, "SC-J22");
        int scans = count(server, "AppScanMaterial");
        scan(move.findViewById(R.id.scan_num_et), "M1-J22");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        // The same container is looked up a second time while one carton is already recorded for
        // it.
        lookUpSource(move, "SC-J22");
        scan(move.findViewById(R.id.scan_num_et), "M1-J22");
        awaitRequests(server, "AppScanMaterial", scans + 2);
        // Exactly two material requests were sent, one per scan.
        assertEquals(scans + 2, count(server, "AppScanMaterial"));
        // 4 + 4 = 8, still within the 10 available, so both scans count toward the one source.
        assertEquals("8", text(move, R.id.move_num_tv));

        JsonArray sources = submitTo(move, "TP-J22").getAsJsonArray("moveDatasList");
        // The repeated lookup did not add a second source, and its single item carries the summed
        // 8.
        assertEquals(1, sources.size());
        assertEquals(8, sources.get(0).getAsJsonObject().getAsJsonArray("moveItemDtos").get(0).getAsJsonObject().get("qty").getAsInt());
    }

    /** A pallet of a material kept on two storage rows of the source container moves the pallet's quantity once. */
    @Test
    public void palletOfMaterialOnTwoStorageRows() throws Exception {
        // Two storage rows of M1 in one container, 711 and 712, each with 10 available.
        server.answer("AppZkTransGetContainerInfo", Collections.singletonMap("containerId", "SC2-J22"), ok("{\"placeId\":\"SP-J22\","
                + "\"storageDtos\":[{\"id\":711,\"materialId\":\"M1\",\"aqty\":10},{\"id\":712,\"materialId\":\"M1\",\"aqty\":10}]}"));
        // The pallet holds 6 of M1 and no tags.
        server.answer("AppGetPalletMaterImpl", Collections.singletonMap("packId", "PK-J22"),
                ok("{\"palletMaterList\":[{\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"qty\":6,\"palletMaterTagList\":[]}]}"));
        Activity move = toMoveConfirm();
        // cb_move switches the screen to pallet mode, where et_package_code shows. That field was
        // hidden in material mode in the first test.
        click(move, R.id.cb_move);
        lookUpSource(move, "SC2-J22");
        int pallets = count(server, "AppGetPalletMaterImpl");
        scan(move.findViewById(R.id.et_package_code), "PK-J22");
        awaitRequests(server, "AppGetPalletMaterImpl", pallets + 1);

        JsonArray items = submitTo(move, "TP-J22").getAsJsonArray("moveDatasList").get(0).getAsJsonObject()
                .getAsJsonArray("moveItemDtos");
        // One item with the pallet's 6. The two matching rows must not yield two items, nor a
        // doubled 12.
        assertEquals(1, items.size());
        assertEquals(6, items.get(0).getAsJsonObject().get("qty").getAsInt());
    }

    /** A target container standing on the reserved receiving place is refused, and nothing is sent there. */
    @Test
    public void targetContainerOnReservedPlace() throws Exception {
        // This reply is keyed on containerId, because the scan below goes into the target
        // container field, not the place field.
        server.answer("AppCheckPlaceContainer", Collections.singletonMap("containerId", "TC-SH22"),
                ok("{\"placeId\":\"SHplace\",\"containerId\":\"TC-SH22\",\"containerManage\":true}"));
        Activity move = toMoveConfirm();
        lookUpSource(move, "SC-J22");
        int checks = count(server, "AppCheckPlaceContainer");
        scan(move.findViewById(R.id.goal_container_et), "TC-SH22");
        awaitRequests(server, "AppCheckPlaceContainer", checks + 1);
        // The refusal names the scanned container, and the move is not sent.
        assertEquals(move.getString(R.string.move_ware_prompt2, "TC-SH22"), toast());
        int submits = count(server, "AppZkMoveSubmit");
        click(move, R.id.sure_btn);
        // settle gives a stray submit the chance to be counted before the count is compared.
        settle();
        assertEquals(submits, count(server, "AppZkMoveSubmit"));
    }

    /** An unknown source container shows the server's message; a material not in the container, or one carton over the stock, is refused. */
    @Test
    public void unknownContainerMaterialNotHeldAndOverStock() throws Exception {
        Activity move = toMoveConfirm();
        lookUpSource(move, "SC-BAD");
        settle();
        assertTrue(toast(), toast().contains("容器SC-BAD不存在"));
        // A refused lookup leaves the source place empty.
        assertEquals("", text(move, R.id.source_ware_tv));

        lookUpSource(move, "SC-J22");
        int scans = count(server, "AppScanMaterial");
        scan(move.findViewById(R.id.scan_num_et), "M2-J22");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        // M2 is refused locally after its reply, and the move quantity stays empty.
        assertEquals(move.getString(R.string.pn_scan_not_in_stock), toast());
        assertEquals("", text(move, R.id.move_num_tv));

        // Loop i = 1..3 waits for scans + 1 + i requests, because the M2 scan already took one.
        // Scans 1 and 2 give 4 and 8; scan 3 would make 12, past 10.
        for (int i = 1; i <= 3; i++) {
            scan(move.findViewById(R.id.scan_num_et), "M1-J22");
            awaitRequests(server, "AppScanMaterial", scans + 1 + i);
        }
        assertEquals(move.getString(R.string.yd_move_num_check), toast());
        // The over-stock carton is refused with yd_move_num_check, and the quantity stays at 8.
        assertEquals("8", text(move, R.id.move_num_tv));
        // Refusals leave the screen open.
        assertFalse(move.isFinishing());
    }
}
