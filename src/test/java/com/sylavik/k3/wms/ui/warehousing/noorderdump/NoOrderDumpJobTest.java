/*
 * Drives the no-order dump job screen by screen under Robolectric: basic info (factories, order
 * type, reason), out container, material and quantity, in place, then submit. setUp gives the
 * server a canned answer for each request name, some keyed by one or two request values. The
 * private helpers chain the screens. Each one counts the requests of one name before it acts and
 * waits for one more, so that the assertions that follow see the reply. The tests check the
 * screens' toasts and fields, and the order and item lines inside the submit request.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.Screens.waitFor;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.WarehousingRecords;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/** 无单转储 (menu RF_02_08): factories, type, reason → out container → material, quantity → in place → submit. */
@RunWith(RobolectricTestRunner.class)
public class NoOrderDumpJobTest {

    /**
     * Set up before every test and shared with the helpers, which read its request counts and the
     * data of its last request.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // Two factories in spinner order, so index 0 is F1-J20 (一厂) and index 1 is F2-J20 (二厂), as
        // toMaterialScreen and pairWithoutOrderTypesRefusesNext rely on.
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "BaCustByHouse"),
                ok("{\"enumDtoList\":[{\"id\":\"F1-J20\",\"name\":\"一厂\"},{\"id\":\"F2-J20\",\"name\":\"二厂\"}]}"));
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "innertrans_reason"),
                ok("{\"enumDtoList\":[{\"id\":\"R1\",\"name\":\"调拨\"}]}"));
        // Each of these enums gets the single entry E1, which is also the stockId of the C-J20
        // stock row below.
        for (String type : new String[]{"BaWmsStock", "materialQuality", "material_state"}) {
            server.answer("AppEnumGetValues", Collections.singletonMap("enumType", type), ok("{\"enumDtoList\":[{\"id\":\"E1\",\"name\":\"一\"}]}"));
        }
        // The out/in pair F1-J20 to F2-J20 gets OT-12, the type toMaterialScreen waits for. A
        // request with scustId F2-J20 gets an empty list. The unkeyed answer gives OT-X, which is
        // what the first pair shows in pairWithoutOrderTypesRefusesNext.
        Map<String, String> pair = new HashMap<>();
        pair.put("scustId", "F1-J20");
        pair.put("dcustId", "F2-J20");
        server.answer("AppGetItoOrderType", pair, ok("{\"list\":[{\"id\":\"OT-12\",\"name\":\"一厂转二厂\"}]}"));
        server.answer("AppGetItoOrderType", Collections.singletonMap("scustId", "F2-J20"), ok("{\"list\":[]}"));
        server.answer("AppGetItoOrderType", ok("{\"list\":[{\"id\":\"OT-X\",\"name\":\"其他\"}]}"));
        // C-J20 holds one stock row, id 901, of M1 with aqty 10 at P-OUT-J20. That 10 is the limit
        // that 11 exceeds in materialNotInContainerAndQuantityOverStock.
        server.answer("AppZkTransGetContainerInfo", Collections.singletonMap("containerId", "C-J20"), ok("{\"placeId\":\"P-OUT-J20\","
                + "\"storageDtos\":[{\"id\":901,\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"aqty\":10,\"placeId\":\"P-OUT-J20\","
                + "\"containerId\":\"C-J20\",\"stockId\":\"E1\"}]}"));
        // The refusal message is the text unknownAndBlankContainer expects in the toast.
        server.answer("AppZkTransGetContainerInfo", Collections.singletonMap("containerId", "C-BAD"), refused("容器C-BAD不存在"));
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M1-J20"),
                ok("{\"materialDtos\":[{\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"transRatio\":1}]}"));
        // M2 scans as a known material, but C-J20 has no row for it, so toDumpScreen with M2-J20
        // on that container ends in no_material_in_stock.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M2-J20"),
                ok("{\"materialDtos\":[{\"materialId\":\"M2\",\"materialName\":\"螺母\",\"transRatio\":1}]}"));
        // The container of in place P-IN-J20 is C-IN-J20. toInPlace fills et_in_container with it,
        // and it becomes the child line's containerId.
        server.answer("AppCheckPlaceContainer", Collections.singletonMap("placeId", "P-IN-J20"),
                ok("{\"placeId\":\"P-IN-J20\",\"containerId\":\"C-IN-J20\"}"));
        // The returned itoId ITO-J20 is what the success toast must contain.
        server.answer("AppZkNoOrderIto", ok("{\"itoId\":\"ITO-J20\"}"));
        // A serial-numbered material: its stock row holds the tags that may leave it.
        server.answer("AppZkTransGetContainerInfo", Collections.singletonMap("containerId", "C3-J20"), ok("{\"placeId\":\"P-OUT-J20\","
                + "\"storageDtos\":[{\"id\":903,\"materialId\":\"M3\",\"materialName\":\"电机\",\"aqty\":5,\"containerId\":\"C3-J20\","
                + "\"tagStoreManageList\":[{\"tagCode\":\"SN-J20A\"},{\"tagCode\":\"SN-J20B\"}]}]}"));
        // Its one tag column (tagCode, columnNum 1) is what makes Save open the label screen
        // instead of filling the quantity.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M3-J20"), ok("{\"materialDtos\":[{\"materialId\":\"M3\","
                + "\"materialName\":\"电机\",\"transRatio\":1,\"tagConfigDtos\":[{\"tagName\":\"tagCode\",\"tagDesc\":\"序列号\",\"columnNum\":1}]}]}"));
        // The rule lookup returns the scanned code itself as the tag value, and the storage check
        // for M3 answers an empty object.
        server.answer("AppRkGetTagByRule", Collections.singletonMap("tagValue", "SN-J20A"), ok("{\"tagValues\":[\"SN-J20A\"]}"));
        server.answer("GetTagStorageInfo", Collections.singletonMap("materialId", "M3"), ok("{}"));
    }

    @After
    public void drain() throws Exception {
        // Runs after every test, with the same server the test used.
        WarehousingRecords.drain(server);
    }

    /** Basic info with out factory 一厂 and in factory 二厂, then out container C-J20. */
    private Activity toMaterialScreen(String container) throws Exception {
        Activity basic = openMenu("RF_02_08");
        assertTrue(basic instanceof BasicInfoActivity);
        Spinner in = basic.findViewById(R.id.sp_in_factory);
        // All three order-type answers of the first pair are in (see pairWithoutOrderTypesRefusesNext), so none can
        // come after the answer for the pair chosen here.
        awaitRequests(server, "AppGetItoOrderType", 3);
        // The out spinner stays at index 0 (F1-J20), and index 1 sets the in factory to F2-J20, so
        // the next order-type request is keyed on the F1-J20/F2-J20 pair.
        in.setSelection(1);
        // Returns only once the OT-12 answer for the pair has reached the order-type spinner.
        waitFor(() -> "一厂转二厂".equals(String.valueOf(((Spinner) basic.findViewById(R.id.sp_order_type)).getSelectedItem())));
        awaitRequests(server, "AppEnumGetValues", 1);
        click(basic, R.id.bt_next);
        Activity out = next(basic, OutWareActivity.class);
        // The count taken before the scan makes the wait below end on this scan's lookup, not on
        // an earlier one. The other helpers use the same pattern for their own request names.
        int infos = count(server, "AppZkTransGetContainerInfo");
        scan(out.findViewById(R.id.et_out_container), container);
        awaitRequests(server, "AppZkTransGetContainerInfo", infos + 1);
        return out;
    }

    /** Next from the out screen to the material screen, then the material scanned there. */
    private Activity toDumpScreen(Activity out, String material) throws Exception {
        click(out, R.id.bt_next);
        Activity dump = next(out, NoOrderDumpActivity.class);
        settle();
        scanMaterial(dump, material);
        return dump;
    }

    /** Scans the material on the material screen and waits for its lookup. */
    private void scanMaterial(Activity dump, String material) throws Exception {
        int scans = count(server, "AppScanMaterial");
        scan(dump.findViewById(R.id.et_out_dump_material), material);
        awaitRequests(server, "AppScanMaterial", scans + 1);
    }

    /** Confirm to the in screen, then the in place P-IN-J20 scanned and its container looked up. */
    private Activity toInPlace(Activity dump) throws Exception {
        click(dump, R.id.btn_confirm_in_dump);
        Activity in = next(dump, DumpInWareActivity.class);
        int places = count(server, "AppCheckPlaceContainer");
        scan(in.findViewById(R.id.et_in_place), "P-IN-J20");
        awaitRequests(server, "AppCheckPlaceContainer", places + 1);
        return in;
    }

    /** Presses submit on the in screen, waits for the submit request and returns what was sent. */
    private JsonObject submit(Activity in) throws Exception {
        int submits = count(server, "AppZkNoOrderIto");
        click(in, R.id.bt_submit);
        awaitRequests(server, "AppZkNoOrderIto", submits + 1);
        // The request that was just counted is the last recorded AppZkNoOrderIto, so its data is
        // what this submit sent.
        return server.lastData("AppZkNoOrderIto").getAsJsonObject();
    }

    /** A factory pair without order types leaves none to choose, so Next is refused. */
    @Test
    public void pairWithoutOrderTypesRefusesNext() throws Exception {
        Activity basic = openMenu("RF_02_08");
        Spinner type = basic.findViewById(R.id.sp_order_type);
        // The first pair's order types are asked once by the factory load and once by each factory spinner's first
        // selection. All three answers are in before the out factory changes, so none of them can come after its own.
        awaitRequests(server, "AppGetItoOrderType", 3);
        assertEquals("其他", String.valueOf(type.getSelectedItem()));
        ((Spinner) basic.findViewById(R.id.sp_out_factory)).setSelection(1);
        awaitRequests(server, "AppGetItoOrderType", 4);
        assertNull(type.getSelectedItem());
        click(basic, R.id.bt_next);
        // Next with no order type shows please_choose and starts no activity.
        assertEquals(basic.getString(R.string.please_choose), toast());
        assertNull(shadowOf(basic).getNextStartedActivity());
    }

    @Test
    public void dumpThreeFromOneContainerToAnotherPlace() throws Exception {
        Activity out = toMaterialScreen("C-J20");
        JsonObject lookup = server.lastData("AppZkTransGetContainerInfo").getAsJsonObject();
        // The container lookup carries the out factory as custId.
        assertEquals("F1-J20", lookup.get("custId").getAsString());
        assertEquals("P-OUT-J20", text(out, R.id.tv_out_ware));
        Activity dump = toDumpScreen(out, "M1-J20");
        assertEquals("螺丝", text(dump, R.id.tv_out_dump_material_name));
        click(dump, R.id.save_btn);
        // Save puts a default quantity of 1 in the field. Typing 3 and pressing Modify changes the
        // saved row to 3, the qty that both lines of the submit carry.
        assertEquals("1", text(dump, R.id.et_dump_num));
        ((EditText) dump.findViewById(R.id.et_dump_num)).setText("3");
        click(dump, R.id.modify_btn);
        Activity in = toInPlace(dump);
        assertEquals("C-IN-J20", text(in, R.id.et_in_container));
        JsonObject sent = submit(in);
        // order and items travel as JSON strings inside the request data, so each one is parsed
        // again before its fields are read.
        JsonObject order = new JsonParser().parse(sent.get("order").getAsString()).getAsJsonObject();
        assertEquals("F1-J20", order.get("sCustId").getAsString());
        assertEquals("F2-J20", order.get("dCustId").getAsString());
        assertEquals("OT-12", order.get("ordertypeId").getAsString());
        assertEquals("R1", order.get("reason").getAsString());
        JsonObject line = new JsonParser().parse(sent.get("items").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        // The out line (ioFlag "-") holds the material and out container. Its first child (ioFlag
        // "+") moves the same 3 into P-IN-J20 / C-IN-J20.
        assertEquals("-", line.get("ioFlag").getAsString());
        assertEquals("M1", line.get("materialId").getAsString());
        assertEquals("C-J20", line.get("containerId").getAsString());
        assertEquals(3, line.get("qty").getAsInt());
        JsonObject into = line.getAsJsonArray("children").get(0).getAsJsonObject();
        assertEquals("+", into.get("ioFlag").getAsString());
        assertEquals(3, into.get("qty").getAsInt());
        assertEquals("P-IN-J20", into.get("placeId").getAsString());
        assertEquals("C-IN-J20", into.get("containerId").getAsString());
        assertTrue(toast(), toast().contains("ITO-J20"));
        // After a successful submit the job returns to the basic info screen.
        assertEquals(BasicInfoActivity.class.getName(), nextIntent(in).getComponent().getClassName());
    }

    /** After a refused submit the user goes back to the detail: its out line shows the out container at the out place. */
    @Test
    public void detailAfterRefusedSubmitShowsOutPlace() throws Exception {
        Activity dump = toDumpScreen(toMaterialScreen("C-J20"), "M1-J20");
        click(dump, R.id.save_btn);
        Activity in = toInPlace(dump);
        // With the records cleared, the in-place answer is registered again and the submit answer
        // becomes a refusal, so this submit fails.
        server.clearRecords();
        server.answer("AppCheckPlaceContainer", ok("{\"placeId\":\"P-IN-J20\",\"containerId\":\"C-IN-J20\"}"));
        server.answer("AppZkNoOrderIto", refused("提交失败"));
        submit(in);
        // The dump screen is still the one under the in screen, so its detail button opens the
        // detail of the lines kept there.
        click(dump, R.id.btn_dump_detail);
        Activity detail = next(dump, DumpDetailActivity.class);
        TextView outLine = row(detail.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_dump_out_container_ware);
        // The out line joins container and place with a hyphen: C-J20 + "-" + P-OUT-J20.
        assertEquals("转出容器仓位: C-J20-P-OUT-J20", outLine.getText().toString());
    }

    /** A serial-numbered material is counted by its tags on the label screen; the tags go out with the line. */
    @Test
    public void dumpTaggedPieceByItsSerial() throws Exception {
        Activity out = toMaterialScreen("C3-J20");
        Activity dump = toDumpScreen(out, "M3-J20");
        click(dump, R.id.save_btn);
        // For a tagged material, Save starts the label screen. The test starts that intent itself
        // so it can drive the new screen.
        Intent toLabels = nextIntent(dump);
        Activity labels = start(toLabels);
        assertTrue(labels instanceof NoOrderDumpScanLabelActivity);
        int checks = count(server, "GetTagStorageInfo");
        scan(labels.findViewById(R.id.et_tag_code), "SN-J20A");
        awaitRequests(server, "GetTagStorageInfo", checks + 1);
        assertEquals("1", text(labels, R.id.tv_already_dump));
        click(labels, R.id.sure_btn);
        assertTrue(labels.isFinishing());
        // The label screen's result is handed to the dump screen by hand, with the same intent the
        // dump screen sent.
        shadowOf(dump).receiveResult(toLabels, Activity.RESULT_OK, shadowOf(labels).getResultIntent());
        // One scanned serial makes the quantity 1.
        assertEquals("1", text(dump, R.id.et_dump_num));

        JsonObject line = new JsonParser().parse(submit(toInPlace(dump)).get("items").getAsString())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("M3", line.get("materialId").getAsString());
        assertEquals(1, line.get("qty").getAsInt());
        // The scanned serial goes out both on the out line and on its in child.
        assertEquals("SN-J20A", line.getAsJsonArray("tags").get(0).getAsJsonObject().get("tagCode").getAsString());
        JsonObject into = line.getAsJsonArray("children").get(0).getAsJsonObject();
        assertEquals("SN-J20A", into.getAsJsonArray("tags").get(0).getAsJsonObject().get("tagCode").getAsString());
    }

    /** A piece counts once whichever of its codes is scanned, and the pieces scanned here count against the stock. */
    @Test
    public void taggedPiecesCountOnceAndWithinStock() throws Exception {
        // Row 904 has aqty 2 and three tag entries, the first of which carries two codes: C and D.
        server.answer("AppZkTransGetContainerInfo", Collections.singletonMap("containerId", "C4-J20"), ok("{\"placeId\":\"P-OUT-J20\","
                + "\"storageDtos\":[{\"id\":904,\"materialId\":\"M3\",\"aqty\":2,\"containerId\":\"C4-J20\",\"tagStoreManageList\":"
                + "[{\"tagCode\":\"SN-J20C\",\"tagCode02\":\"SN-J20D\"},{\"tagCode\":\"SN-J20E\"},{\"tagCode\":\"SN-J20F\"}]}]}"));
        for (String code : new String[]{"SN-J20C", "SN-J20D", "SN-J20E", "SN-J20F"}) {
            server.answer("AppRkGetTagByRule", Collections.singletonMap("tagValue", code), ok("{\"tagValues\":[\"" + code + "\"]}"));
        }
        Activity out = toMaterialScreen("C4-J20");
        Activity dump = toDumpScreen(out, "M3-J20");
        click(dump, R.id.save_btn);
        Activity labels = start(nextIntent(dump));
        int rules = count(server, "AppRkGetTagByRule");
        for (String code : new String[]{"SN-J20C", "SN-J20D", "SN-J20E", "SN-J20F"}) {
            scan(labels.findViewById(R.id.et_tag_code), code);
            awaitRequests(server, "AppRkGetTagByRule", ++rules);
            // D is the second code of C's piece, so after D the count is still 1.
            if (code.equals("SN-J20D")) assertEquals("1", text(labels, R.id.tv_already_dump));
        }
        // E brings the count to 2, equal to aqty. F would make a third piece, so it is refused
        // with num_over and the count stays at 2.
        assertEquals(labels.getString(R.string.num_over), toast());
        assertEquals("2", text(labels, R.id.tv_already_dump));
    }

    /** Two stock rows of one container: the second, before its save, cannot be modified; each in-line keeps its stock row. */
    @Test
    public void secondStockRowModifiedBeforeSaveAndSubmitted() throws Exception {
        // Two rows in one container: 911 for M1 and 912 for M2, each with aqty 10.
        server.answer("AppZkTransGetContainerInfo", Collections.singletonMap("containerId", "C2-J20"), ok("{\"placeId\":\"P-OUT-J20\","
                + "\"storageDtos\":[{\"id\":911,\"materialId\":\"M1\",\"aqty\":10,\"containerId\":\"C2-J20\"},"
                + "{\"id\":912,\"materialId\":\"M2\",\"aqty\":10,\"containerId\":\"C2-J20\"}]}"));
        Activity out = toMaterialScreen("C2-J20");
        Activity dump = toDumpScreen(out, "M1-J20");
        click(dump, R.id.save_btn);
        scanMaterial(dump, "M2-J20");
        // M2 has been scanned but not yet saved, so Modify is refused with cant_modify_num. The
        // Save that follows adds it as the second line.
        click(dump, R.id.modify_btn);
        assertEquals(dump.getString(R.string.cant_modify_num), toast());
        click(dump, R.id.save_btn);

        JsonObject line = new JsonParser().parse(submit(toInPlace(dump)).get("items").getAsString())
                .getAsJsonArray().get(1).getAsJsonObject();
        assertEquals("M2", line.get("materialId").getAsString());
        assertEquals(912, line.getAsJsonArray("children").get(0).getAsJsonObject().get("wmStorageId").getAsInt());
    }

    /** A material the container does not hold is refused; a quantity over the stock is refused and the row keeps its own. */
    @Test
    public void materialNotInContainerAndQuantityOverStock() throws Exception {
        Activity out = toMaterialScreen("C-J20");
        Activity dump = toDumpScreen(out, "M2-J20");
        assertEquals(dump.getString(R.string.no_material_in_stock), toast());

        scanMaterial(dump, "M1-J20");
        click(dump, R.id.save_btn);
        ((EditText) dump.findViewById(R.id.et_dump_num)).setText("11");
        click(dump, R.id.modify_btn);
        assertEquals(dump.getString(R.string.num_over), toast());
    }

    /** A container the server does not know shows its message; Next without a container is refused. */
    @Test
    public void unknownAndBlankContainer() throws Exception {
        // toMaterialScreen has already waited for the refused lookup, and settle lets its message
        // reach the toast.
        Activity out = toMaterialScreen("C-BAD");
        settle();
        assertTrue(toast(), toast().contains("容器C-BAD不存在"));
        // The out place stays empty when the container is refused.
        assertEquals("", text(out, R.id.tv_out_ware));
        ((EditText) out.findViewById(R.id.et_out_container)).setText("");
        click(out, R.id.bt_next);
        assertEquals(out.getString(R.string.please_scan), toast());
        assertNull(shadowOf(out).getNextStartedActivity());
    }
}
