/*
 * Registers canned StandInServer answers for one inbound order and drives the receiving steps that
 * the receipt tests share. `load` answers every request the receipt flow makes: the order list,
 * the enum lookups, the material, the tag and container checks, place assignment and submit.
 * `order` answers only the order detail, so a test can add an order of another customer.
 * `receiveOneTagAndFinishContainer` starts on an open material screen, scans M1, receives one tag
 * on the tag screen, finishes the container and returns the place screen. In the shown tests,
 * `load` is called before the menu opens, so the screens' first requests find their answers.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.sylavik.k3.wms.beteng.product.R;

import java.util.Collections;

import standin.StandInServer;

/** The stand-in's records of an inbound order (customer C1, one line of 5 x M1, one serial-number tag), and the receiving steps the receipt jobs share. */
public final class ReceiveGoodsRecords {
    /**
     * Only static helpers are declared, so the class is never instantiated.
     */
    private ReceiveGoodsRecords() {
    }

    /**
     * Registers answers for the whole receipt flow of `poId`, all for customer C1. Only the order
     * detail, keyed by `poId`, and the submit answer depend on the argument; the list, enum,
     * material and check answers are the same for every caller.
     */
    public static void load(StandInServer server, String poId) {
        // The list request carries only the page, so every test gets this one list.
        server.answer("GetUnReceivePo", ok("{\"pageListDto\":{\"total\":1,\"data\":[{\"custId\":\"C1\",\"custName\":\"一厂\","
                + "\"poId\":\"PO-LIST\"}]}}"));
        // Uses customer C1, the same customer as the list entry above.
        order(server, poId, "C1");
        // Each enum lookup is keyed by its `enumType`, so each of the three types gets its own
        // one-entry list.
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "BaWmsStock"),
                ok("{\"enumDtoList\":[{\"id\":\"S1\",\"name\":\"良品库\"}]}"));
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "materialQuality"),
                ok("{\"enumDtoList\":[{\"id\":\"Q1\",\"name\":\"合格\"}]}"));
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "material_state"),
                ok("{\"enumDtoList\":[{\"id\":\"N\",\"name\":\"正常\"}]}"));
        // Keyed by pn M1, the material on the order's only line.
        server.answer("AppPnGetInfo", Collections.singletonMap("pn", "M1"),
                ok("{\"materialDtos\":[{\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"pn\":\"M1\",\"transRatio\":1}]}"));
        // Both of these checks are answered with a JSON null body. The tests still proceed after
        // the container-mix check: the tag count reaches 1 once that request is made.
        server.answer("AppCheckTagRK", ok("null"));
        server.answer("AppCheckTagGroupRK", ok("{\"result\":true,\"message\":\"校验通过\"}"));
        server.answer("AppCheckContainerMix", ok("null"));
        // The container check reports the container as existing, with sort "1".
        server.answer("AppRkPutCheckContainer", ok("{\"isExist\":true,\"containerSort\":\"1\"}"));
        // Assigns place A-01-01, which `receiveOneTagAndFinishContainer` later expects to see on
        // the place screen.
        server.answer("AppRkAssignPlace", ok("{\"placeId\":\"A-01-01\",\"containerManage\":false}"));
        // The place check is keyed to A-01-01, the place that assignment hands out, so the
        // assigned place passes its own check.
        server.answer("AppCheckPlaceContainer", Collections.singletonMap("placeId", "A-01-01"),
                ok("{\"placeId\":\"A-01-01\",\"containerManage\":false}"));
        // The putaway id is derived from the order, for example "PA-" + "PO-J03" gives PA-PO-J03.
        server.answer("AppRkPutSubmit", ok("{\"putawayId\":\"PA-" + poId + "\"}"));
    }

    /** AppRkPutGetPoInfo for this order of this customer: one line of 5 x M1 with one serial-number tag. */
    static void order(StandInServer server, String poId, String custId) {
        // The order has one line with item id 11, which submits report as poItemId 11. That line
        // has needQty 5, scanQty 0, and one tag column tagCode marked UNIQUE.
        server.answer("AppRkPutGetPoInfo", Collections.singletonMap("poId", poId), ok("{\"poInfoDtos\":[{\"poId\":\"" + poId
                + "\",\"custId\":\"" + custId + "\",\"custName\":\"一厂\",\"needReceQty\":5,\"skuCount\":1,\"typeId\":\"T1\","
                + "\"poItemDtos\":[{\"itemId\":11,\"poId\":\"" + poId + "\",\"item\":1,\"materialId\":\"M1\",\"materialName\":\"螺丝\","
                + "\"extMaterialId\":\"X-M1\",\"qty\":5,\"needQty\":5,\"scanQty\":0,\"propertyDtos\":[],"
                + "\"poItemConfigData\":{\"poItemId\":11,\"poId\":\"" + poId + "\",\"poItem\":1,\"tagRkDatas\":["
                + "{\"tagName\":\"tagCode\",\"tagDesc\":\"序列号\",\"columnNum\":1,\"tagProperty\":\"UNIQUE\"}]}}]}]}"));
    }

    /** On the material screen: scan M1, scan one serial tag on the tag screen, back, and finish the container. */
    static Activity receiveOneTagAndFinishContainer(StandInServer server, Activity materiel, String serial) throws Exception {
        // Passes "1" as the expected received count, which is right when the receipt holds only
        // this one piece.
        return receiveOneTagAndFinishContainer(server, materiel, serial, "1");
    }

    /** As above, when the receipt then holds this many of M1 in all its containers. */
    static Activity receiveOneTagAndFinishContainer(StandInServer server, Activity materiel, String serial, String received)
            throws Exception {
        // Settles the material screen before taking the baseline count.
        settle();
        // Takes a baseline so the wait below expects exactly one more lookup, whatever came
        // earlier. In the two-container test, the second call starts with pn already at 1 and so
        // waits for 2.
        int pn = count(server, "AppPnGetInfo");
        scan(materiel.findViewById(R.id.scan_number_et), "M1");
        awaitRequests(server, "AppPnGetInfo", pn + 1);
        // Shows 5, the needQty of the order line.
        assertEquals("5", text(materiel, R.id.tv_need_qty));

        // Registered per call and keyed by this serial, so each serial a test uses gets its own
        // answer.
        server.answer("AppRkGetTagByRule", Collections.singletonMap("tagValue", serial), ok("{\"tagValues\":[\"" + serial + "\"]}"));
        click(materiel, R.id.save_btn);
        // Captures the intent the save button started and opens it by hand. The same intent object
        // is later passed to `receiveResult`, so the result matches this request.
        Intent tagIntent = nextIntent(materiel);
        Activity tag = start(tagIntent);
        // Baseline for the container-mix check, which entering the tag triggers.
        int mixes = count(server, "AppCheckContainerMix");
        ((EditText) tag.findViewById(R.id.et_tag_code)).setText(serial);
        // Waits for the mix check, which marks that the entered tag has been handled, before
        // reading the count.
        awaitRequests(server, "AppCheckContainerMix", mixes + 1);
        assertEquals("1", text(tag, R.id.tv_already_receive));
        click(tag, R.id.sure_btn);
        // OK closes the tag screen.
        assertTrue(tag.isFinishing());
        // Hands RESULT_OK back to the material screen as though the tag screen had returned it,
        // because Robolectric does not deliver the result on its own.
        shadowOf(materiel).receiveResult(tagIntent, Activity.RESULT_OK, null);
        // `received` counts M1 across every container of the receipt, so a second container's
        // piece shows "2".
        assertEquals(received, text(materiel, R.id.tv_already_qty));

        // Baseline so the wait below sees the assignment that finishing the container triggers.
        int assigns = count(server, "AppRkAssignPlace");
        click(materiel, R.id.finish_container_btn);
        Activity allot = next(materiel, AllotWareActivity.class);
        awaitRequests(server, "AppRkAssignPlace", assigns + 1);
        // The place field shows A-01-01, the answer of AppRkAssignPlace.
        assertEquals("A-01-01", text(allot, R.id.ware_num_et));
        return allot;
    }
}
