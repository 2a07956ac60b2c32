/*
 * Checks that the single-pick screens refuse bad input and stay where they are: an empty task
 * number, a container that does not match the place, a package larger than what is due, and a
 * submit the server turns down. toGoods is shared with SinglePickJobTest. It walks from the menu
 * to the goods screen of a one-line task, with the task query registered for pick type "1". Each
 * test then asserts the toast text and that no further request was sent and no further screen
 * started.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** The picking screens' own checks: empty and wrong scans, a quantity over what is due, the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class PickingChecksTest {

    /**
     * Set in setUp before each test; answers are registered on it and sent requests read back from
     * it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
    }

    /** From the single-pick menu to the goods screen of a task of one line: qty x material. */
    static Activity toGoods(StandInServer server, String house, String taskId, String materialId, int qty) throws Exception {
        PickingRecords.loginUser(house);
        // Registered with pick type "1", which the single-pick task list sends.
        PickingRecords.areaTasks(server, house, "1", taskId);
        server.answer("AppCkPickGetTaskInfo", Collections.singletonMap("taskId", taskId), ok(PickingRecords.task(taskId, materialId, qty)));
        int queries = count(server, "AppCkPickQueryTasks");
        Activity tasks = openMenu("RF_03_01");
        awaitRequests(server, "AppCkPickQueryTasks", queries + 1);
        int infos = count(server, "AppCkPickGetTaskInfo");
        click(tasks, R.id.sure_btn);
        Activity task = next(tasks, SinglePickSActivity.class);
        awaitRequests(server, "AppCkPickGetTaskInfo", infos + 1);
        click(task, R.id.bt_submit);
        // The task screen fetches the task on opening and again on submit, so two info requests
        // are awaited before the place screen is taken.
        awaitRequests(server, "AppCkPickGetTaskInfo", infos + 2);
        Activity place = next(task, ConfirmPlaceActivity.class);
        // The record's container, C- + task id, matches the place and opens the goods screen.
        scan(place.findViewById(R.id.et_storage_contain), "C-" + taskId);
        return next(place, ConfirmGoods2Activity.class);
    }

    @Test
    public void emptyTaskNumberAndWrongContainerAreRefused() throws Exception {
        PickingRecords.loginUser("H-CK1");
        PickingRecords.areaTasks(server, "H-CK1", "1", "PT-CK1");
        server.answer("AppCkPickGetTaskInfo", Collections.singletonMap("taskId", "PT-CK1"), ok(PickingRecords.task("PT-CK1", "M-CK1", 1)));
        int queries = count(server, "AppCkPickQueryTasks");
        Activity tasks = openMenu("RF_03_01");
        awaitRequests(server, "AppCkPickQueryTasks", queries + 1);
        // An empty task number shows the hint toast; settle then lets any queued request go out,
        // so the unchanged count shows none was sent.
        scan(tasks.findViewById(R.id.pick_task_num_et), "");
        assertEquals(tasks.getString(R.string.pick_task_num_hint), toast());
        settle();
        assertEquals(queries + 1, count(server, "AppCkPickQueryTasks"));

        click(tasks, R.id.sure_btn);
        Activity task = next(tasks, SinglePickSActivity.class);
        int infos = count(server, "AppCkPickGetTaskInfo");
        click(task, R.id.bt_submit);
        awaitRequests(server, "AppCkPickGetTaskInfo", infos + 1);
        Activity place = next(task, ConfirmPlaceActivity.class);
        // C-OTHER differs from the record's C-PT-CK1 and draws the no-match toast; the empty scan
        // below draws a different error toast.
        scan(place.findViewById(R.id.et_storage_contain), "C-OTHER");
        assertEquals(place.getString(R.string.storage_container_nomatch_hint), toast());
        scan(place.findViewById(R.id.et_storage_contain), "");
        assertEquals(place.getString(R.string.storage_container_error_hint), toast());
        // Neither scan started the goods screen.
        assertNull(shadowOf(place).getNextStartedActivity());
    }

    @Test
    public void packageOverTheDueQuantityIsRefused() throws Exception {
        // BOX3-CK2 answers one package of 3 while the line is due only 2, so the scan is refused
        // with pick_num_over.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "BOX3-CK2"),
                ok("{\"materialDtos\":[{\"materialId\":\"M-CK2\",\"custId\":\"C1\",\"transRatio\":3}]}"));
        PickingRecords.material(server, "M-CK2", 1);
        Activity goods = toGoods(server, "H-CK2", "PT-CK2", "M-CK2", 2);
        int scans = count(server, "AppScanMaterial");
        // Counted before the scan; settle below gives any submit the chance to appear, and the
        // count must still be the same.
        int submits = count(server, "AppCkPickSubmit");
        scan(goods.findViewById(R.id.et_scan_material), "BOX3-CK2");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        assertEquals(goods.getString(R.string.pick_num_over), toast());
        settle();
        assertEquals(submits, count(server, "AppCkPickSubmit"));
    }

    @Test
    public void refusedSubmitShowsTheMessageAndStays() throws Exception {
        PickingRecords.material(server, "M-CK3", 1);
        // The submit is refused with a message from the server.
        server.answer("AppCkPickSubmit", Collections.singletonMap("taskId", "PT-CK3"), refused("任务PT-CK3已被他人拣货"));
        Activity goods = toGoods(server, "H-CK3", "PT-CK3", "M-CK3", 1);
        int submits = count(server, "AppCkPickSubmit");
        // One piece of transRatio 1 fills the line of qty 1, so this single scan submits.
        scan(goods.findViewById(R.id.et_scan_material), "M-CK3");
        awaitRequests(server, "AppCkPickSubmit", submits + 1);
        settle();
        // The server's refusal text is shown as the toast.
        assertEquals("任务PT-CK3已被他人拣货", toast());
        // A refused submit leaves the goods screen open with no next screen started.
        assertFalse(goods.isFinishing());
        assertNull(shadowOf(goods).getNextStartedActivity());
    }
}
