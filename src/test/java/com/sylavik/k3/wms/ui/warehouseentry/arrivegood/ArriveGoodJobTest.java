/*
 * Drives the arrival registration job end to end under Robolectric against a StandInServer whose
 * answers are keyed by request name and a data field. Each step reads a request count first and
 * then waits for it to grow by one, so the assertions that follow see the server's answer and not
 * the screen's state before it. chooseCustomer is the shared path from the menu to the order
 * screen. One test submits a single order; the other covers an unknown customer and an order the
 * server refuses.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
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
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.InboundRecords;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.page.AddInWareOrderActivity;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.page.ArriveGoodFactoryActivity;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.page.ArriveGoodRegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** 送货登记 (menu RF_01_01): customer and station, inbound orders, box count and arrival time, submit. */
@RunWith(RobolectricTestRunner.class)
public class ArriveGoodJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        InboundRecords.customers(server);
        // Only C-J01 gets a customer answer; its one station ST-J01 is what the submit later
        // carries as platformCode, and its name is what the factory screen must show.
        server.answer("AppRkRegGetCust", Collections.singletonMap("custId", "C-J01"),
                ok("{\"custName\":\"到货一厂\",\"funAreaList\":[{\"areaId\":\"ST-J01\",\"areaName\":\"1号月台\"}]}"));
    }

    /**
     * Opens the menu, waits for the customer list, scans C-J01 and waits for its lookup before
     * confirming; the name check proves the lookup answer reached the screen before Sure is
     * tapped.
     */
    private Activity chooseCustomer() throws Exception {
        int enums = count(server, "AppEnumGetValues");
        Activity factory = openMenu("RF_01_01");
        assertTrue(factory instanceof ArriveGoodFactoryActivity);
        // One more enumeration request, the customer list; InboundRecords.customers is the only
        // enum answer set up here.
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        int custs = count(server, "AppRkRegGetCust");
        scan(factory.findViewById(R.id.factory_actv), "C-J01");
        awaitRequests(server, "AppRkRegGetCust", custs + 1);
        assertEquals("到货一厂", text(factory, R.id.factory_name_tv));
        click(factory, R.id.sure_btn);
        return next(factory, AddInWareOrderActivity.class);
    }

    @Test
    public void registerArrivalOfOneOrder() throws Exception {
        // The lookup answer ties PO-J01 to C-J01, the customer already chosen.
        server.answer("AppRkRegGetPoId", Collections.singletonMap("poId", "PO-J01"),
                ok("{\"wmPos\":[{\"custId\":\"C-J01\",\"poId\":\"PO-J01\"}]}"));
        // The submit is keyed on platformCode, so it is answered only if the station from the
        // customer answer is sent.
        server.answer("AppRkRegSubmit", Collections.singletonMap("platformCode", "ST-J01"), ok("{\"checkId\":\"CK-J01\"}"));
        Activity orders = chooseCustomer();

        int lookups = count(server, "AppRkRegGetPoId");
        scan(orders.findViewById(R.id.order_et), "PO-J01");
        awaitRequests(server, "AppRkRegGetPoId", lookups + 1);
        assertEquals(lookups + 1, count(server, "AppRkRegGetPoId"));
        // The lookup must carry the chosen customer as well as the scanned order.
        assertEquals("C-J01", server.lastData("AppRkRegGetPoId").getAsJsonObject().get("custId").getAsString());
        assertEquals(1, ((ListView) orders.findViewById(R.id.order_lv)).getAdapter().getCount());
        click(orders, R.id.sure_btn);
        Activity register = next(orders, ArriveGoodRegisterActivity.class);

        ((EditText) register.findViewById(R.id.box_num_et)).setText("3");
        // The shown time is read before the submit because arriveTime must equal it exactly.
        String time = text(register, R.id.time_tv);
        int submits = count(server, "AppRkRegSubmit");
        click(register, R.id.sure_btn);
        awaitRequests(server, "AppRkRegSubmit", submits + 1);
        JsonObject sent = server.lastData("AppRkRegSubmit").getAsJsonObject();
        assertEquals("C-J01", sent.get("custId").getAsString());
        assertEquals("ST-J01", sent.get("platformCode").getAsString());
        // The typed box count 3 is sent as a number.
        assertEquals(3, sent.get("boxCount").getAsInt());
        assertEquals(time, sent.get("arriveTime").getAsString());
        assertEquals(1, sent.getAsJsonArray("poIdList").size());
        assertEquals("PO-J01", sent.getAsJsonArray("poIdList").get(0).getAsString());
        // The success toast shows the server's checkId.
        assertEquals("CK-J01", toast());
        // After a submit the job starts over at the factory screen.
        assertEquals(ArriveGoodFactoryActivity.class.getName(), nextIntent(register).getComponent().getClassName());
    }

    /** A customer not in the list is refused without a lookup; an order the server rejects shows its message, unlisted. */
    @Test
    public void unknownCustomerAndRejectedOrder() throws Exception {
        server.answer("AppRkRegGetPoId", Collections.singletonMap("poId", "PO-J01-BAD"), refused("入库单PO-J01-BAD不存在"));
        int enums = count(server, "AppEnumGetValues");
        Activity factory = openMenu("RF_01_01");
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        int custs = count(server, "AppRkRegGetCust");
        // C-NONE is neither of the two listed ids, so the screen refuses it locally and no
        // customer lookup is sent.
        scan(factory.findViewById(R.id.factory_actv), "C-NONE");
        assertEquals(factory.getString(R.string.cust_error_hint2), toast());
        click(factory, R.id.sure_btn);
        // With no customer accepted, Sure only shows this hint and opens nothing.
        assertEquals(factory.getString(R.string.factory_success_hint), toast());
        assertEquals(custs, count(server, "AppRkRegGetCust"));
        assertNull(shadowOf(factory).getNextStartedActivity());

        Activity orders = chooseCustomer();
        int lookups = count(server, "AppRkRegGetPoId");
        scan(orders.findViewById(R.id.order_et), "PO-J01-BAD");
        awaitRequests(server, "AppRkRegGetPoId", lookups + 1);
        assertEquals("入库单PO-J01-BAD不存在", toast());
        // The refused order is not added to the list.
        assertEquals(0, ((ListView) orders.findViewById(R.id.order_lv)).getAdapter().getCount());
        click(orders, R.id.sure_btn);
        // An empty order list blocks Sure and the screen stays open.
        assertEquals(orders.getString(R.string.order_num_hint), toast());
        assertFalse(orders.isFinishing());
    }
}
