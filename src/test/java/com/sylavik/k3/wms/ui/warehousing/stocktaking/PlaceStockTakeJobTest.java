/*
 * Robolectric tests of place stock-taking from menu RF_02_01, run against the StandInServer that
 * setUp loads with one answer per request name and key field. A task number scanned on
 * ScanPdNumActivity opens EntityPdActivity on the task's uncounted place. There the container must
 * be scanned before any material. Each material scan asks AppPnGetInfo for the material, and
 * submit sends the place with its typed counts through AppZkIoSubmit. Replies arrive
 * asynchronously, so each test counts a request name before acting and waits for one more request
 * before asserting on the screen or on the sent data.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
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
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.page.AlreadyScanDetailActivity;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.page.EntityPdActivity;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.page.ScanPdNumActivity;
import com.sylavik.k3.wms.util.DaoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import standin.StandInServer;

/** 实物盘点 (menu RF_02_01): task → place's container → material → count → submit the place. */
@RunWith(RobolectricTestRunner.class)
public class PlaceStockTakeJobTest {

    /**
     * Set again in every setUp; count and lastData read the requests this server has recorded, so
     * assertions see only the current test's traffic.
     */
    private StandInServer server;

    /** The task PD-J16 with one place, in the state given ("0" not counted, "2" counted). */
    private static String task(String status) {
        // Place id 61 and subtask PD-J16-1 are what the submit and container-info answers are
        // keyed on. With status "0" the place still needs counting; with "2" no place is left,
        // which taskWithNoPlaceLeftCloses relies on.
        return ok("{\"wmIoTask\":{\"iotaskid\":\"PD-J16\",\"custId\":\"C-J16\",\"iotaskStatusName\":\"盘点中\",\"isshow\":false,"
                + "\"isstockid\":false,\"isprodate\":false},\"wmIoSubtaskPlaces\":[{\"id\":61,\"iotaskid\":\"PD-J16\","
                + "\"iosubtaskid\":\"PD-J16-1\",\"placeId\":\"PL-J16\",\"containerId\":\"TP-J16\",\"status\":\"" + status + "\"}]}");
    }

    @Before
    public void setUp() throws Exception {
        // Runs before the server and the login, so each test starts without earlier state; the
        // user row written by loginUser is the one placeInProgressForOperatorIsNextAfterSubmit
        // later reads with unique().
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H-D3");
        server.answer("AppZkIoCheckTaskid", Collections.singletonMap("iotaskid", "PD-J16"), task("0"));
        // The refusal text is asserted word for word as the toast in refusedTaskShowsMessage.
        server.answer("AppZkIoCheckTaskid", Collections.singletonMap("iotaskid", "PD-BAD"), refused("盘点单PD-BAD已关闭"));
        // A single scan type with id "1" is offered for material scans.
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "scan_pn_type"),
                ok("{\"enumDtoList\":[{\"id\":\"1\",\"name\":\"物料号\"}]}"));
        // One item in the container: material M-J16 with qty 10 and packagerule 4. System quantity
        // and the converted count on screen are read from this row.
        server.answer("AppZkIoGetContainerInfo", Collections.singletonMap("iosubtaskid", "PD-J16-1"), ok("{\"wmIoSubtaskItems\":["
                + "{\"materialId\":\"M-J16\",\"materialName\":\"轴承\",\"placeId\":\"PL-J16\",\"containerId\":\"TP-J16\",\"qty\":10,\"packagerule\":4}]}"));
        // A lookup for the code M-NONE returns no material, which drives
        // codeWithoutMaterialShowsNotice.
        server.answer("AppPnGetInfo", Collections.singletonMap("pn", "M-NONE"), ok("{\"materialDtos\":[]}"));
        // Keyed on the task's customer rather than the code, so other codes sent with custId C-J16
        // get M-J16 back. This is how 69012345 finds a material in
        // countOfMaterialScannedByOtherCodeIsSaved.
        server.answer("AppPnGetInfo", Collections.singletonMap("custId", "C-J16"), ok("{\"materialDtos\":[{\"materialId\":\"M-J16\","
                + "\"materialName\":\"轴承\",\"transRatio\":1,\"propertyDtos\":[]}]}"));
        // The submit reply repeats the task with its only place at status "2", so after a submit
        // no place is left to count.
        server.answer("AppZkIoSubmit", Collections.singletonMap("iosubtaskid", "PD-J16-1"), task("2"));
    }

    /**
     * Shared opening steps: checks that the menu entry opens ScanPdNumActivity, then that the
     * task's place and container are shown. settle lets the task reply reach the screen before the
     * texts are read.
     */
    private Activity openTask() throws Exception {
        Activity scanTask = openMenu("RF_02_01");
        assertTrue(scanTask instanceof ScanPdNumActivity);
        scan(scanTask.findViewById(R.id.pd_num_et), "PD-J16");
        Activity pd = next(scanTask, EntityPdActivity.class);
        settle();
        assertEquals("PL-J16", text(pd, R.id.ware_num_tv));
        assertEquals("TP-J16", text(pd, R.id.container_num_tv));
        return pd;
    }

    /** Scans the code in the material field and waits for its material lookup. */
    private void scanMaterial(Activity pd, String code) throws Exception {
        // Counting first makes the wait below end on this scan's lookup, not on one sent earlier.
        int pns = count(server, "AppPnGetInfo");
        scan(pd.findViewById(R.id.scan_num_et), code);
        awaitRequests(server, "AppPnGetInfo", pns + 1);
    }

    @Test
    public void countPlaceContainerAndSubmit() throws Exception {
        Activity pd = openTask();
        // The container scan is awaited so that its items are loaded before any material is
        // scanned.
        int containers = count(server, "AppZkIoGetContainerInfo");
        scan(pd.findViewById(R.id.container_num_et), "TP-J16");
        awaitRequests(server, "AppZkIoGetContainerInfo", containers + 1);
        scanMaterial(pd, "M-J16");
        // The scanned code travels as the pn field of the lookup.
        assertEquals("M-J16", server.lastData("AppPnGetInfo").getAsJsonObject().get("pn").getAsString());
        assertEquals("轴承", text(pd, R.id.materiel_name_tv));
        // 10 is the qty of the container item; the 2/2 below is shown from that same item, which
        // also carries packagerule 4.
        assertEquals("10", text(pd, R.id.system_num_tv));
        assertEquals("2/2", text(pd, R.id.convert_num_tv));
        // One scan counts as 1 until the count is changed by hand.
        assertEquals("1", text(pd, R.id.num_et));

        // modify_btn is clicked once before the new count is typed and once after; the success
        // toast is checked only after the second click.
        click(pd, R.id.modify_btn);
        ((EditText) pd.findViewById(R.id.num_et)).setText("8");
        click(pd, R.id.modify_btn);
        assertEquals(pd.getString(R.string.modify_success), toast());

        click(pd, R.id.already_scan_detail_btn);
        Activity detail = next(pd, AlreadyScanDetailActivity.class);
        // One row, for the single material counted on this place.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv)).getAdapter().getItemCount());

        int submits = count(server, "AppZkIoSubmit");
        click(pd, R.id.submit_btn);
        awaitRequests(server, "AppZkIoSubmit", submits + 1);
        JsonObject sent = server.lastData("AppZkIoSubmit").getAsJsonObject();
        assertEquals("PD-J16", sent.get("iotaskid").getAsString());
        // 61 is the id of the place in wmIoSubtaskPlaces, not its placeId text.
        assertEquals(61, sent.get("ioSubtaskPlaceId").getAsLong());
        JsonObject item = sent.getAsJsonArray("wmIoSubtaskItems").get(0).getAsJsonObject();
        assertEquals("M-J16", item.get("materialId").getAsString());
        // The typed 8 replaces the scanned count of 1 in what is sent.
        assertEquals(8, item.get("ioqty").getAsInt());
        // The answer shows the place counted: no place is left, the task screen closes.
        assertEquals(pd.getString(R.string.pd_task_finish), toast());
        assertTrue(pd.isFinishing());
    }

    /** A container other than the place's and a material before the container are refused, and nothing is sent. */
    @Test
    public void wrongContainerAndEarlyMaterialAreRefused() throws Exception {
        Activity pd = openTask();
        int containers = count(server, "AppZkIoGetContainerInfo");
        int pns = count(server, "AppPnGetInfo");
        // Material scanned before any container: refused with container_id_right.
        scan(pd.findViewById(R.id.scan_num_et), "M-J16");
        assertEquals(pd.getString(R.string.container_id_right), toast());
        scan(pd.findViewById(R.id.container_num_et), "TP-OTHER");
        // TP-OTHER differs from the place's TP-J16 and is refused with pd_check_container.
        assertEquals(pd.getString(R.string.pd_check_container), toast());
        click(pd, R.id.submit_btn);
        // Nothing counted yet, so submit only shows pd_please_pd.
        assertEquals(pd.getString(R.string.pd_please_pd), toast());
        // settle lets any request still pending be recorded, so the unchanged counts below show
        // that none was sent.
        settle();
        assertEquals(containers, count(server, "AppZkIoGetContainerInfo"));
        assertEquals(pns, count(server, "AppPnGetInfo"));
        assertFalse(pd.isFinishing());
    }

    /** A code that finds no material shows the notice; the screen stays to scan on. */
    @Test
    public void codeWithoutMaterialShowsNotice() throws Exception {
        Activity pd = openTask();
        scan(pd.findViewById(R.id.container_num_et), "TP-J16");
        scanMaterial(pd, "M-NONE");
        // An empty materialDtos list yields the pd_scan_pn_null toast.
        assertEquals(pd.getString(R.string.pd_scan_pn_null), toast());
        assertFalse(pd.isFinishing());
    }

    /** A material found by another code than its number: the count typed for it is saved. */
    @Test
    public void countOfMaterialScannedByOtherCodeIsSaved() throws Exception {
        Activity pd = openTask();
        scan(pd.findViewById(R.id.container_num_et), "TP-J16");
        // 69012345 is not a material number; it finds M-J16 only through the answer keyed on
        // custId.
        scanMaterial(pd, "69012345");
        click(pd, R.id.modify_btn);
        ((EditText) pd.findViewById(R.id.num_et)).setText("8");
        click(pd, R.id.modify_btn);
        assertEquals(pd.getString(R.string.modify_success), toast());
    }

    /** Each scan of a material the container holds twice adds one package to the chosen item. */
    @Test
    public void repeatedScansOfTwiceHeldMaterialAddOnePackageEach() throws Exception {
        // The subtask id is renamed to PD-J16M-1 so that the two-item container answer below is
        // the one used for this task.
        server.answer("AppZkIoCheckTaskid", Collections.singletonMap("iotaskid", "PD-J16M"), task("0").replace("PD-J16-1", "PD-J16M-1"));
        // Both items are M-J16, with qty 10 and qty 3, so each scan of M-J16 must choose between
        // them.
        server.answer("AppZkIoGetContainerInfo", Collections.singletonMap("iosubtaskid", "PD-J16M-1"), ok("{\"wmIoSubtaskItems\":["
                + "{\"materialId\":\"M-J16\",\"qty\":10,\"packagerule\":4},{\"materialId\":\"M-J16\",\"qty\":3,\"packagerule\":4}]}"));
        Activity scanTask = openMenu("RF_02_01");
        scan(scanTask.findViewById(R.id.pd_num_et), "PD-J16M");
        Activity pd = next(scanTask, EntityPdActivity.class);
        scan(pd.findViewById(R.id.container_num_et), "TP-J16");
        for (int i = 0; i < 3; i++) {
            scan(pd.findViewById(R.id.scan_num_et), "M-J16");
            // Each scan raises a dialog; its positive button confirms the item, and settle lets
            // the count update before the next scan.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle();
        }
        // Three scans on the chosen item give 3.
        assertEquals("3", text(pd, R.id.num_et));
    }

    /** After a submit, the place the logged-in operator has in progress is the next to count. */
    @Test
    public void placeInProgressForOperatorIsNextAfterSubmit() throws Exception {
        // Gives the logged-in user the employee code E-zhang, which the second place in the submit
        // reply names as its operator.
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        user.setEmployeeCode("E-zhang");
        DaoManager.getInstance().getSessionLazy().getUserDao().update(user);
        server.answer("AppZkIoCheckTaskid", Collections.singletonMap("iotaskid", "PD-J16P"), task("0").replace("PD-J16-1", "PD-J16P-1"));
        // No items in the container, so the place can be submitted with a count of 0.
        server.answer("AppZkIoGetContainerInfo", Collections.singletonMap("iosubtaskid", "PD-J16P-1"), ok("{\"wmIoSubtaskItems\":[]}"));
        // The reply marks the first place counted and adds place 62 at PL-J16B with status "1" and
        // operator E-zhang.
        server.answer("AppZkIoSubmit", Collections.singletonMap("iosubtaskid", "PD-J16P-1"), task("2").replace("\"status\":\"2\"}]",
                "\"status\":\"2\"},{\"id\":62,\"placeId\":\"PL-J16B\",\"status\":\"1\",\"operator\":\"E-zhang\"}]"));
        Activity scanTask = openMenu("RF_02_01");
        scan(scanTask.findViewById(R.id.pd_num_et), "PD-J16P");
        Activity pd = next(scanTask, EntityPdActivity.class);
        scan(pd.findViewById(R.id.container_num_et), "TP-J16");
        ((EditText) pd.findViewById(R.id.num_et)).setText("0");
        int submits = count(server, "AppZkIoSubmit");
        click(pd, R.id.submit_btn);
        awaitRequests(server, "AppZkIoSubmit", submits + 1);
        // The screen switches to PL-J16B instead of closing.
        assertEquals("PL-J16B", text(pd, R.id.ware_num_tv));
        assertFalse(pd.isFinishing());
    }

    /** A task with no place left to count closes its counting screen at once. */
    @Test
    public void taskWithNoPlaceLeftCloses() throws Exception {
        // Status "2" leaves no place to count, so the screen closes as soon as the task loads.
        server.answer("AppZkIoCheckTaskid", Collections.singletonMap("iotaskid", "PD-J16C"), task("2"));
        Activity scanTask = openMenu("RF_02_01");
        scan(scanTask.findViewById(R.id.pd_num_et), "PD-J16C");
        Activity pd = next(scanTask, EntityPdActivity.class);
        assertEquals(pd.getString(R.string.pd_task_finish), toast());
        assertTrue(pd.isFinishing());
    }

    /** A task the server refuses shows its message, and the counting screen does not open. */
    @Test
    public void refusedTaskShowsMessage() throws Exception {
        Activity scanTask = openMenu("RF_02_01");
        // A blank number only shows the hint toast.
        scan(scanTask.findViewById(R.id.pd_num_et), "");
        assertEquals(scanTask.getString(R.string.pd_task_num_hint), toast());
        // Counted after the blank scan, so the wait below is for the PD-BAD check.
        int checks = count(server, "AppZkIoCheckTaskid");
        scan(scanTask.findViewById(R.id.pd_num_et), "PD-BAD");
        awaitRequests(server, "AppZkIoCheckTaskid", checks + 1);
        assertEquals("盘点单PD-BAD已关闭", toast());
        // No counting screen was started after the refusal.
        assertNull(shadowOf(scanTask).getNextStartedActivity());
    }
}
