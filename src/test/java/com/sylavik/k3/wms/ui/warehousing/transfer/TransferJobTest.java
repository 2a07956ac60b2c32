/*
 * Robolectric tests of the transfer flow, starting ScanTransferOrderActivity directly by Intent. A
 * scanned order number is looked up with AppZkItoGetItoInfo and opens TransferDetailActivity.
 * Choosing row 0 and confirming opens TransferOutActivity for that item's pick place. There, the
 * pick container must be scanned before a material code is looked up, and the next-place button
 * leads to TransferInActivity. Force finish on the detail screen sends the order through
 * AppZkItoOnestepForced.
 */
package com.sylavik.k3.wms.ui.warehousing.transfer;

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
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.WarehousingRecords;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.StandInServer;

/** 转储移库 (ScanTransferOrderActivity, started as the host starts it): order → pick place → out container, material. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobTest {

    /**
     * Set again in every setUp; all request counts and sent-data checks read this server.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // Item 20 has an out line ("-") from 良品库 with qty 4 and an in line ("+") to 待检库. Its one
        // pick place is P-J21 with container C-OUT-J21 and qty 4. The out screen is filled from
        // these three parts.
        server.answer("AppZkItoGetItoInfo", Collections.singletonMap("itoId", "ITO-J21"), ok("{\"orderStatus\":\"1\","
                + "\"sCustId\":\"C1-J21\",\"sCustName\":\"一厂\",\"tCustId\":\"C2\",\"tCustName\":\"二厂\",\"custMaterialDtos\":[],"
                + "\"wmInnertransItems\":[{\"item\":20,\"ioFlag\":\"-\",\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"stockName\":\"良品库\",\"qty\":4},"
                + "{\"item\":20,\"ioFlag\":\"+\",\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"stockName\":\"待检库\",\"qty\":0}],"
                + "\"pickPlaceDtos\":[{\"item\":20,\"placeId\":\"P-J21\",\"containerId\":\"C-OUT-J21\",\"qty\":4,\"toItemId\":601}]}"));
        server.answer("AppZkItoGetItoInfo", Collections.singletonMap("itoId", "ITO-BAD21"), refused("转储单ITO-BAD21不存在"));
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "scan_pn_type"),
                ok("{\"enumDtoList\":[{\"id\":\"1\",\"name\":\"物料号\"}]}"));
        server.answer("AppPnGetInfo", Collections.singletonMap("pn", "PN-J21"),
                ok("{\"materialDtos\":[{\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"pn\":\"PN-J21\",\"transRatio\":1}]}"));
        // The force-finish reply has a null body; the test checks only the request and that the
        // screen closes.
        server.answer("AppZkItoOnestepForced", Collections.singletonMap("itoId", "ITO-J21"), ok("null"));
    }

    @After
    public void drain() throws Exception {
        WarehousingRecords.drain(server);
    }

    /**
     * Shared steps to reach the detail screen for ITO-J21. The lookup is awaited before next is
     * called, so the detail screen has been started from the reply.
     */
    private Activity toDetail() throws Exception {
        Activity order = start(new Intent(RuntimeEnvironment.getApplication(), ScanTransferOrderActivity.class));
        int infos = count(server, "AppZkItoGetItoInfo");
        scan(order.findViewById(R.id.et_transfer_order), "ITO-J21");
        awaitRequests(server, "AppZkItoGetItoInfo", infos + 1);
        assertEquals("ITO-J21", server.lastData("AppZkItoGetItoInfo").getAsJsonObject().get("itoId").getAsString());
        return next(order, TransferDetailActivity.class);
    }

    @Test
    public void pickPlaceThenOutContainerAndMaterial() throws Exception {
        Activity detail = toDetail();
        // Row 0 is the only pick place, and btn_sure opens the out screen for it.
        WarehousingRecords.tapRow(detail.findViewById(R.id.rlv_transfer_detail), 0);
        click(detail, R.id.btn_sure);
        Activity out = next(detail, TransferOutActivity.class);
        assertEquals("P-J21", text(out, R.id.tv_place_top));
        assertEquals("C-OUT-J21", text(out, R.id.tv_container_top));
        // stock1 shows the out line's stock and stock2 the in line's.
        assertEquals("良品库", text(out, R.id.tv_stock1));
        assertEquals("待检库", text(out, R.id.tv_stock2));
        assertEquals("4", text(out, R.id.tv_ready_transfer_num));

        scan(out.findViewById(R.id.et_out_container), "C-OUT-J21");
        assertEquals("P-J21", text(out, R.id.tv_out_place));
        // Once the right container is scanned, the field is disabled;
        // blankRefusedOrderAndWrongContainer shows it stays enabled after a wrong one.
        assertFalse(out.findViewById(R.id.et_out_container).isEnabled());
        int pns = count(server, "AppPnGetInfo");
        scan(out.findViewById(R.id.et_scan_material), "PN-J21");
        awaitRequests(server, "AppPnGetInfo", pns + 1);
        JsonObject sent = server.lastData("AppPnGetInfo").getAsJsonObject();
        // The order's source customer sCustId is sent as custId for the material lookup.
        assertEquals("C1-J21", sent.get("custId").getAsString());
        // Matches the id of the only scan_pn_type entry answered in setUp.
        assertEquals("1", sent.get("scanType").getAsString());
        assertEquals("螺丝", text(out, R.id.tv_ready_transfer_material));
        click(out, R.id.btn_next_place);
        // Only the target of the next started intent is checked; the in screen itself is not
        // driven.
        assertEquals(TransferInActivity.class.getName(), nextIntent(out).getComponent().getClassName());
    }

    /** A material code the server finds no material for is reported on the out screen. */
    @Test
    public void materialNotFoundIsReported() throws Exception {
        server.answer("AppPnGetInfo", Collections.singletonMap("pn", "PN-NONE21"), ok("{\"materialDtos\":[]}"));
        Activity detail = toDetail();
        WarehousingRecords.tapRow(detail.findViewById(R.id.rlv_transfer_detail), 0);
        click(detail, R.id.btn_sure);
        Activity out = next(detail, TransferOutActivity.class);
        scan(out.findViewById(R.id.et_out_container), "C-OUT-J21");
        int pns = count(server, "AppPnGetInfo");
        scan(out.findViewById(R.id.et_scan_material), "PN-NONE21");
        awaitRequests(server, "AppPnGetInfo", pns + 1);
        // An empty materialDtos list gives the not_find_mate toast.
        assertEquals(out.getString(R.string.not_find_mate), toast());
        // The material text stays empty after a failed lookup.
        assertEquals("", text(out, R.id.tv_ready_transfer_material));
    }

    /** Force finish sends the order as finished and closes the detail screen. */
    @Test
    public void forceFinishOrder() throws Exception {
        Activity detail = toDetail();
        int forced = count(server, "AppZkItoOnestepForced");
        click(detail, R.id.bt_force_finish);
        awaitRequests(server, "AppZkItoOnestepForced", forced + 1);
        // The forced finish is sent for the order that was opened.
        assertEquals("ITO-J21", server.lastData("AppZkItoOnestepForced").getAsJsonObject().get("itoId").getAsString());
        assertTrue(detail.isFinishing());
    }

    /** A blank or refused order opens nothing; on the out screen a container other than the place's is refused. */
    @Test
    public void blankRefusedOrderAndWrongContainer() throws Exception {
        Activity order = start(new Intent(RuntimeEnvironment.getApplication(), ScanTransferOrderActivity.class));
        int infos = count(server, "AppZkItoGetItoInfo");
        // A blank order number only shows dump_num_empty_hint.
        scan(order.findViewById(R.id.et_transfer_order), "");
        assertEquals(order.getString(R.string.dump_num_empty_hint), toast());
        scan(order.findViewById(R.id.et_transfer_order), "ITO-BAD21");
        awaitRequests(server, "AppZkItoGetItoInfo", infos + 1);
        settle();
        assertTrue(toast(), toast().contains("转储单ITO-BAD21不存在"));
        // The refused order started no detail screen.
        assertNull(shadowOf(order).getNextStartedActivity());

        // A new order screen is started for the second half of the test.
        Activity detail = toDetail();
        WarehousingRecords.tapRow(detail.findViewById(R.id.rlv_transfer_detail), 0);
        click(detail, R.id.btn_sure);
        Activity out = next(detail, TransferOutActivity.class);
        scan(out.findViewById(R.id.et_out_container), "C-OTHER");
        // C-OTHER is not the pick place's container and is refused with dump_contain_error_hint.
        assertEquals(out.getString(R.string.dump_contain_error_hint), toast());
        assertTrue(out.findViewById(R.id.et_out_container).isEnabled());
    }
}
