/*
 * Tests the place-merge screen, started directly by its class name. Scanned source places are
 * checked one by one with AppCheckMergePlace and then listed. A source that holds a container is
 * listed only after a confirm dialog. The target place is looked up with AppBaGetPlace. Submit
 * sends wmCombinePlaceImpl with the source list and the target. On success the list and the target
 * are cleared, and on a refusal the listed places stay.
 */
package com.sylavik.k3.wms.ui.warehousing.placemerge;

import static com.sylavik.k3.wms.Screens.answerDialog;
import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.StandInServer;

/** 库位合并 (no menu; started as the host starts it): source places, target place, submit. */
@RunWith(RobolectricTestRunner.class)
public class PlaceMergeJobTest {

    /**
     * Created in setUp for every test. The tests read its request counts and the data of its last
     * request.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H-D3");
        // S1 holds no container, so it is listed at once. S2 holds TP-J29, so adding it waits for
        // the confirm dialog in scanSources.
        server.answer("AppCheckMergePlace", Collections.singletonMap("placeId", "P-J29-S1"), ok("{\"containerList\":[]}"));
        server.answer("AppCheckMergePlace", Collections.singletonMap("placeId", "P-J29-S2"), ok("{\"containerList\":[\"TP-J29\"]}"));
        server.answer("AppBaGetPlace", Collections.singletonMap("placeId", "P-J29-T"),
                ok("{\"baPlace\":{\"placeId\":\"P-J29-T\",\"placeFrozen\":\"N\",\"placeAvailable\":false}}"));
        // The merge answer is keyed by the target: P-J29-T succeeds with task MT-J29, and
        // P-J29-BAD is refused with the message that refusedMergeKeepsPlaces expects.
        server.answer("wmCombinePlaceImpl", Collections.singletonMap("tPlaceid", "P-J29-T"), ok("{\"taskId\":\"MT-J29\"}"));
        server.answer("wmCombinePlaceImpl", Collections.singletonMap("tPlaceid", "P-J29-BAD"), refused("目标库位P-J29-BAD已满"));
    }

    private Activity open() throws Exception {
        // Started with the application as context and the screen's class name, with no extras.
        return start(new Intent().setClassName(RuntimeEnvironment.getApplication(), ScanPlaceActivity.class.getName()));
    }

    /** Adds the two source places: the empty one at once, the one with a container after the confirm dialog. */
    private void scanSources(Activity merge) throws Exception {
        int checks = count(server, "AppCheckMergePlace");
        scan(merge.findViewById(R.id.et_s_container), "P-J29-S1");
        awaitRequests(server, "AppCheckMergePlace", checks + 1);
        scan(merge.findViewById(R.id.et_s_container), "P-J29-S2");
        awaitRequests(server, "AppCheckMergePlace", checks + 2);
        // The positive answer confirms S2. settle runs before the list is counted, which should
        // then hold both places.
        answerDialog(DialogAction.POSITIVE);
        settle();
        assertEquals(2, ((RecyclerView) merge.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void mergeTwoPlacesIntoTarget() throws Exception {
        Activity merge = open();
        scanSources(merge);
        int places = count(server, "AppBaGetPlace");
        scan(merge.findViewById(R.id.et_t_container), "P-J29-T");
        awaitRequests(server, "AppBaGetPlace", places + 1);
        assertEquals("P-J29-T", text(merge, R.id.et_t_container));

        int merges = count(server, "wmCombinePlaceImpl");
        click(merge, R.id.bt_submit);
        awaitRequests(server, "wmCombinePlaceImpl", merges + 1);
        JsonObject sent = server.lastData("wmCombinePlaceImpl").getAsJsonObject();
        // placeList is a JSON array in scan order.
        assertEquals("[\"P-J29-S1\",\"P-J29-S2\"]", sent.get("placeList").toString());
        assertEquals("P-J29-T", sent.get("tPlaceid").getAsString());
        assertEquals("库位合并成功，任务号：MT-J29", toast());
        // A successful merge empties the list and the target field.
        assertEquals(0, ((RecyclerView) merge.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("", text(merge, R.id.et_t_container));
    }

    /** Blank scans and a submit without places ask for them and send nothing. */
    @Test
    public void blankScansAndEmptySubmitAreRefused() throws Exception {
        Activity merge = open();
        int checks = count(server, "AppCheckMergePlace");
        // A blank scan shows the hint and sends no check, which the count at the end of this test
        // confirms.
        scan(merge.findViewById(R.id.et_s_container), "");
        assertEquals(merge.getString(R.string.source_container_hint), toast());
        // Submit with no sources asks for a source scan.
        click(merge, R.id.bt_submit);
        assertEquals(merge.getString(R.string.s_container_scan), toast());
        scan(merge.findViewById(R.id.et_s_container), "P-J29-S1");
        awaitRequests(server, "AppCheckMergePlace", checks + 1);
        // With a source listed but no target, submit is refused with palce_empty_submit.
        click(merge, R.id.bt_submit);
        assertEquals(merge.getString(R.string.palce_empty_submit), toast());
        settle();
        assertEquals(checks + 1, count(server, "AppCheckMergePlace"));
    }

    /** The server's refusal of the merge shows its message and keeps the scanned places. */
    @Test
    public void refusedMergeKeepsPlaces() throws Exception {
        Activity merge = open();
        scanSources(merge);
        android.widget.EditText target = merge.findViewById(R.id.et_t_container);
        // The target is typed into the field rather than scanned, and submit sends it as it
        // stands.
        target.setText("P-J29-BAD");
        int merges = count(server, "wmCombinePlaceImpl");
        click(merge, R.id.bt_submit);
        awaitRequests(server, "wmCombinePlaceImpl", merges + 1);
        assertEquals("目标库位P-J29-BAD已满", toast());
        // After the refusal both scanned places are still listed.
        assertEquals(2, ((RecyclerView) merge.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
