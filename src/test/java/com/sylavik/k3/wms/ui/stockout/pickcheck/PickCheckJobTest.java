package com.sylavik.k3.wms.ui.stockout.pickcheck;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.ui.stockout.singlepicking.PickingRecords.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.singlepicking.PickingRecords;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** J34 拣货复核 (menu RF_03_21): area tasks → task → container at the place → material scan → submit with the check flag. */
@RunWith(RobolectricTestRunner.class)
public class PickCheckJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
    }

    @Test
    public void checkOneTaskLineAndSubmit() throws Exception {
        PickingRecords.loginUser("H-J34");
        PickingRecords.areaTasks(server, "H-J34", null, "PT-J34");
        server.answer("AppCkPickGetTaskInfo", Collections.singletonMap("taskId", "PT-J34"), ok(PickingRecords.task("PT-J34", "M-J34", 2)));
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "BOX-J34"),
                ok("{\"materialDtos\":[{\"materialId\":\"M-J34\",\"custId\":\"C1\",\"transRatio\":2}]}"));
        PickingRecords.material(server, "M-J34", 1);
        server.answer("AppCkPickSubmit", Collections.singletonMap("taskId", "PT-J34"), ok("{}"));

        int queries = count(server, "AppCkPickQueryTasks");
        Activity tasks = openMenu("RF_03_21");
        assertTrue(tasks instanceof PickCheckTaskActivity);
        awaitRequests(server, "AppCkPickQueryTasks", queries + 1);
        assertTrue(server.lastData("AppCkPickQueryTasks").getAsJsonObject().get("needDoCheck").getAsBoolean());
        click(tasks, R.id.sure_btn);

        Activity task = next(tasks, PickCheckTaskShowActivity.class);
        awaitRequests(server, "AppCkPickGetTaskInfo", 1);
        assertEquals("PO-PT-J34", text(task, R.id.tv_order_id));
        int infos = count(server, "AppCkPickGetTaskInfo");
        click(task, R.id.bt_submit);
        awaitRequests(server, "AppCkPickGetTaskInfo", infos + 1);

        Activity place = next(task, PickCheckConfirmPlaceActivity.class);
        assertEquals("P-PT-J34", text(place, R.id.tv_sys_place));
        scan(place.findViewById(R.id.et_storage_contain), "C-PT-J34");
        Activity goods = next(place, PickCheckConfirmGoodsActivity.class);

        // One box of 2 checks the line in full.
        int submits = count(server, "AppCkPickSubmit");
        scan(goods.findViewById(R.id.et_scan_material), "BOX-J34");
        awaitRequests(server, "AppCkPickSubmit", submits + 1);
        assertEquals("PT-J34", server.lastData("AppScanMaterial").getAsJsonObject().getAsJsonArray("orderIds").get(0).getAsString());
        JsonObject sent = server.lastData("AppCkPickSubmit").getAsJsonObject();
        assertTrue(sent.get("needDoCheck").getAsBoolean());
        assertEquals(9, sent.get("operatorId").getAsLong());
        JsonObject line = sent.getAsJsonArray("taskItemInfo").get(0).getAsJsonObject();
        assertEquals(2, line.get("pickQty").getAsInt());
        assertEquals("0", line.get("allPickType").getAsString());
        assertEquals(goods.getString(R.string.pick_finish), toast());
        next(goods, PickCheckTaskActivity.class);
    }
}
