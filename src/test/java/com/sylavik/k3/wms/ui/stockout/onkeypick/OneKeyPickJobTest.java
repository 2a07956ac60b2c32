package com.sylavik.k3.wms.ui.stockout.onkeypick;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.sylavik.k3.wms.Screens;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.onkeypick.page.OneKeyPickOrderActivity;
import com.sylavik.k3.wms.ui.stockout.onkeypick.page.OneKeyPickSubmitActivity;
import com.sylavik.k3.wms.ui.stockout.singlepicking.PickingRecords;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** 一键拣货 (no menu; started as the host starts it): area tasks → task → complete the whole task. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyPickJobTest {

    /**
     * Rebuilt for each test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
    }

    @Test
    public void completeWholeTask() throws Exception {
        PickingRecords.loginUser("H-J36");
        // Registers one area task, PT-J36, of pick type "1" for house H-J36.
        PickingRecords.areaTasks(server, "H-J36", "1", "PT-J36");
        // Task PT-J36 needs 4 of material M-J36, the figure behind "0/4".
        server.answer("AppCkPickGetTaskInfo", Collections.singletonMap("taskId", "PT-J36"), ok(PickingRecords.task("PT-J36", "M-J36", 4)));
        server.answer("AppCkPickComplete", Collections.singletonMap("taskId", "PT-J36"), ok("{}"));

        int queries = count(server, "AppCkPickQueryTasks");
        // The screen is started by class name in the app's package, Screens.PKG.
        Activity tasks = start(new Intent().setClassName(Screens.PKG, OneKeyPickOrderActivity.class.getName()));
        awaitRequests(server, "AppCkPickQueryTasks", queries + 1);
        click(tasks, R.id.sure_btn);

        Activity submit = next(tasks, OneKeyPickSubmitActivity.class);
        // The wait is for exactly 1 because the server is new to this test.
        awaitRequests(server, "AppCkPickGetTaskInfo", 1);
        assertEquals("PT-J36", text(submit, R.id.pick_task_num_tv));
        // The area is shown as "区" followed by the house.
        assertEquals("区H-J36", text(submit, R.id.area_tv));
        // Nothing is picked yet out of the task's 4.
        assertEquals("0/4", text(submit, R.id.tv_sum_count));
        int completes = count(server, "AppCkPickComplete");
        // Submit completes the whole task at once, sending only its task id, with no material
        // scans.
        click(submit, R.id.bt_submit);
        awaitRequests(server, "AppCkPickComplete", completes + 1);
        assertEquals("PT-J36", server.lastData("AppCkPickComplete").getAsJsonObject().get("taskId").getAsString());
        assertEquals(submit.getString(R.string.pick_finish), toast());
        assertTrue(submit.isFinishing());
    }
}
