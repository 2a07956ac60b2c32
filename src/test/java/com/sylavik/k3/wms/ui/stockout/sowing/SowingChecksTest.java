/*
 * Drives the sowing screen through two refusal paths and checks that neither one ends in a submit.
 * setUp logs a user in and starts a new BzActivity for each test. Each test scans a container into
 * the plate field and waits for the container lookup before pressing confirm. The submit request
 * count is read before the press and compared again after settle(), so a submit sent late would
 * still be counted.
 */
package com.sylavik.k3.wms.ui.stockout.sowing;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.sylavik.k3.wms.Screens;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.singlepicking.PickingRecords;
import com.sylavik.k3.wms.ui.stockout.sowing.page.BzActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** The sowing screen's own checks: a quantity over what the container is due, a container the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class SowingChecksTest {

    private StandInServer server;
    private Activity bz;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        // The login comes before start(), so the screen begins with a user already in place.
        PickingRecords.loginUser("H-BZC");
        bz = start(new Intent().setClassName(Screens.PKG, BzActivity.class.getName()));
    }

    @Test
    public void quantityOverWhatIsDueIsRefused() throws Exception {
        // This reuses SowingJobTest's answers, in which the container is due 3 in total. Entering
        // 4 is therefore over what is due.
        SowingJobTest.container(server, "BZ-OVER");
        // The count is read before the scan, so awaitRequests waits for this scan's own lookup and
        // not for one made earlier.
        int scans = count(server, "AppCkPickGetTaskInfoByContainer");
        scan(bz.findViewById(R.id.plate_num_et), "BZ-OVER");
        awaitRequests(server, "AppCkPickGetTaskInfoByContainer", scans + 1);
        int submits = count(server, "AppCkPickSubmitList");
        ((EditText) bz.findViewById(R.id.pick_num_et)).setText("4");
        click(bz, R.id.sure_btn);
        // The refusal is checked at once, as a toast, right after the click.
        assertEquals(bz.getString(R.string.bz_pick_num_compareto), toast());
        settle();
        // settle() lets queued work run first, so an unchanged count shows that no submit was sent
        // at all.
        assertEquals(submits, count(server, "AppCkPickSubmitList"));
    }

    @Test
    public void refusedContainerShowsTheMessageAndNothingIsSubmitted() throws Exception {
        // The refusal answers only the containerId BZ-BAD. The screen is expected to show its
        // message text exactly as sent.
        server.answer("AppCkPickGetTaskInfoByContainer", Collections.singletonMap("containerId", "BZ-BAD"),
                refused("容器BZ-BAD无播种任务"));
        int scans = count(server, "AppCkPickGetTaskInfoByContainer");
        scan(bz.findViewById(R.id.plate_num_et), "BZ-BAD");
        awaitRequests(server, "AppCkPickGetTaskInfoByContainer", scans + 1);
        settle();
        assertEquals("容器BZ-BAD无播种任务", toast());
        // The order field stays empty, so nothing from the refused container was loaded.
        assertEquals("", text(bz, R.id.pick_order_num_tv));
        int submits = count(server, "AppCkPickSubmitList");
        click(bz, R.id.sure_btn);
        // With no container loaded, confirm asks for a correct plate instead of submitting.
        assertEquals(bz.getString(R.string.plate_right), toast());
        settle();
        assertEquals(submits, count(server, "AppCkPickSubmitList"));
    }
}
