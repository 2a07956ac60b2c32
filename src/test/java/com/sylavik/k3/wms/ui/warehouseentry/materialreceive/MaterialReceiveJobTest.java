/*
 * Walks the material receipt job (menu RF_01_11): factory, receive task, container, material line,
 * serial-number tags, place, then submit. answerTask registers the whole task for factory F-J09:
 * one PO line needing 2 pieces of M9, received by one tag a piece, with the tag property given.
 * toMaterial reaches the material screen with that line chosen, and tagScreenWith saves there and
 * adds one tagged piece on the tag screen. The tests cover the full path to a place, a server-made
 * container, several refusals, RFID reads and swiping a tag away. Results of finished screens are
 * handed back by hand with receiveResult.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.idle;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.swipe;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.Screens.waitFor;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static com.sylavik.k3.wms.ui.warehouseentry.MaterialRecords.when;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.rfid.ReadActivity;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.RfidService;
import standin.StandInServer;

/** 物料入库 (menu RF_01_11): factory, receive task, container, material line, tag, place, submit. */
@RunWith(RobolectricTestRunner.class)
public class MaterialReceiveJobTest {

    /**
     * Recreated by setUp for each test. It answers by request name and field values, and records
     * each request for counting and reading back.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        // Logs in to house H-J09, the house that the factory list and the container generation are
        // matched on.
        TestSupport.loginUser("zhang", "H-J09");
        // Registers the task with UNIQUE tags. The SKUUNIQUE test clears this and registers the
        // task again.
        answerTask("UNIQUE");
    }

    /** The answers of factory F-J09's receive task, its tags of this property (UNIQUE, SKUUNIQUE). */
    private void answerTask(String tagProperty) {
        // The factory list is matched on both enumType and the house.
        server.answer("AppEnumGetValues", when("enumType", "BaCustByHouse", "ext", "H-J09"),
                ok("{\"enumDtoList\":[{\"id\":\"F-J09\",\"name\":\"九厂\"}]}"));
        // A new receive task of factory F-J09: one PO line of 2 x M9, received by one serial-number tag (of tagProperty) a piece.
        server.answer("AppRkGetReceTask", when("custId", "F-J09"), ok("{\"receTaskId\":9001,\"newFlag\":true,\"poDetailDto\":{"
                + "\"poItemDtos\":[{\"itemId\":91,\"poId\":\"PO-J09\",\"item\":1,\"materialId\":\"M9\",\"materialName\":\"螺母\","
                + "\"extMaterialId\":\"X-M9\",\"custId\":\"F-J09\",\"typeId\":\"T1\",\"qty\":2,\"needQty\":2,\"scanQty\":0,\"propertyDtos\":[],"
                + "\"poItemConfigData\":{\"poItemId\":91,\"poId\":\"PO-J09\",\"poItem\":1,\"tagRkDatas\":["
                + "{\"tagName\":\"tagCode\",\"tagDesc\":\"序列号\",\"columnNum\":1,\"tagProperty\":\"" + tagProperty + "\"}]}}],"
                + "\"materialDtos\":[{\"materialId\":\"M9\",\"materialName\":\"螺母\",\"transRatio\":1}],\"taskItemDtos\":[]}}"));
        // The container exists, so scanning it on the container screen moves on to the material
        // screen.
        server.answer("AppRkPutCheckContainer", when("containerId", "TP-J09"), ok("{\"isExist\":true,\"containerSort\":\"1\"}"));
        server.answer("AppEnumGetValues", when("enumType", "BaWmsStock"), ok("{\"enumDtoList\":[{\"id\":\"S1\",\"name\":\"良品库\"}]}"));
        server.answer("AppEnumGetValues", when("enumType", "materialQuality"), ok("{\"enumDtoList\":[{\"id\":\"Q1\",\"name\":\"合格\"}]}"));
        server.answer("AppEnumGetValues", when("enumType", "material_state"), ok("{\"enumDtoList\":[{\"id\":\"N\",\"name\":\"正常\"}]}"));
        server.answer("AppRkReceTaskScan", when("scanText", "M9"), ok("{\"recePoItemDtos\":[{\"poId\":\"PO-J09\",\"item\":1,"
                + "\"materialId\":\"M9\",\"materialName\":\"螺母\"}]}"));
        server.answer("AppRkReceTaskScan", when("scanText", "M9X"), refused("任务中没有物料M9X"));
        // Matched on name alone, so every tag check is answered with success.
        server.answer("AppCheckTagRK", ok("null"));
        server.answer("AppCheckTagGroupRK", when("custId", "F-J09"), ok("{\"result\":true,\"message\":\"校验通过\"}"));
        server.answer("AppCheckContainerMix", when("containerId", "TP-J09"), ok("null"));
        // Matched on the task id 9001 from the task answer. Each added piece or quantity is one
        // such request.
        server.answer("AppRkAddReceTaskItem", when("receTaskId", "9001"), ok("null"));
    }

    /** From the menu to the material screen of container TP-J09, with line 1 of PO-J09 (M9) chosen. */
    private Activity toMaterial() throws Exception {
        Activity factory = openMenu("RF_01_11");
        // Waits for an absolute 1 rather than a count read beforehand. This works because the
        // factory list is the first enum request since records began.
        awaitRequests(server, "AppEnumGetValues", 1);
        scan(factory.findViewById(R.id.factory_id_et), "F-J09");
        assertEquals("九厂", text(factory, R.id.factory_name_tv));
        int tasks = count(server, "AppRkGetReceTask");
        // Confirming the factory requests the receive task, which opens the container screen.
        click(factory, R.id.sure_btn);
        awaitRequests(server, "AppRkGetReceTask", tasks + 1);
        Activity container = next(factory, ScanContainerActivity.class);
        assertEquals("九厂", text(container, R.id.tv_factory));

        int checks = count(server, "AppRkPutCheckContainer");
        scan(container.findViewById(R.id.et_container), "TP-J09");
        awaitRequests(server, "AppRkPutCheckContainer", checks + 1);
        Activity material = next(container, MaterialReceiveActivity.class);
        // Runs the material screen's start-up work before the scan request is counted.
        settle();
        int scans = count(server, "AppRkReceTaskScan");
        scan(material.findViewById(R.id.scan_number_et), "M9");
        awaitRequests(server, "AppRkReceTaskScan", scans + 1);
        // needQty 2 from the task's PO line.
        assertEquals("2", text(material, R.id.tv_need_qty));
        return material;
    }

    /** On the tag screen: scans a serial number and waits until the piece is added to the task. */
    private void scanTag(Activity tag, String serial) throws Exception {
        // The rule answer returns the serial itself as the only tag value, so each scan yields one
        // tag.
        server.answer("AppRkGetTagByRule", when("tagValue", serial), ok("{\"tagValues\":[\"" + serial + "\"]}"));
        scan(tag.findViewById(R.id.et_tag_code), serial);
    }

    /** Save on the material screen opens the tag screen; there a serial number is scanned and its piece added to the task. */
    private Activity tagScreenWith(Activity material, String serial) throws Exception {
        click(material, R.id.save_btn);
        // The tag screen is started from the material screen's recorded intent.
        Activity tag = start(nextIntent(material));
        // Counted after the tag screen starts and before the scan, so exactly one add is awaited.
        int adds = count(server, "AppRkAddReceTaskItem");
        scanTag(tag, serial);
        awaitRequests(server, "AppRkAddReceTaskItem", adds + 1);
        return tag;
    }

    @Test
    public void receiveOneTaggedPieceAndSubmitToPlace() throws Exception {
        server.answer("AppCheckPlaceContainer", when("placeId", "A-J09"), ok("{\"placeId\":\"A-J09\",\"containerManage\":false}"));
        server.answer("AppRkPutSubmit", when("receTaskId", "9001"), ok("{\"putawayId\":\"PA-J09\"}"));
        Activity material = toMaterial();
        Activity tag = tagScreenWith(material, "SN-J09");
        assertEquals("1", text(tag, R.id.tv_already_receive));
        // Of the 2 pieces due, 1 is received and 1 is still to scan.
        assertEquals("1", text(tag, R.id.tv_need_scan));
        JsonObject added = server.lastData("AppRkAddReceTaskItem").getAsJsonObject().getAsJsonObject("containerItemDto");
        assertEquals("TP-J09", added.get("containerId").getAsString());
        // poItemId 91 is the itemId of the task's PO line.
        assertEquals(91, added.get("poItemId").getAsInt());
        assertEquals("SN-J09", added.getAsJsonArray("tags").get(0).getAsJsonObject().get("tagCode").getAsString());
        click(tag, R.id.sure_btn);
        assertTrue(tag.isFinishing());
        // Robolectric does not deliver the finished tag screen's result by itself, so it is handed
        // to the material screen here.
        shadowOf(material).receiveResult(tag.getIntent(), Activity.RESULT_OK, null);
        assertEquals("1", text(material, R.id.tv_already_qty));

        click(material, R.id.finish_container_btn);
        Activity detail = next(material, OrderDetailActivity.class);
        settle();
        row(detail.findViewById(R.id.recyclerView), 0).performClick();
        Activity items = next(detail, AlreadyReceiveDetailActivity.class);
        row(items.findViewById(R.id.recyclerView), 0).findViewById(R.id.modify_ware_tv).performClick();
        // The path from the finished container to the place screen goes through the order detail
        // and its received items.
        Activity allot = next(items, AllotWareActivity.class);
        assertEquals("TP-J09", text(allot, R.id.receive_good_container_num_tv));

        int places = count(server, "AppCheckPlaceContainer");
        scan(allot.findViewById(R.id.ware_num_et), "A-J09");
        awaitRequests(server, "AppCheckPlaceContainer", places + 1);
        // Once the place check is answered, the scanned place is filled in as the storage place.
        assertEquals("A-J09", text(allot, R.id.storage_container_et));
        int submits = count(server, "AppRkPutSubmit");
        click(allot, R.id.submit_btn);
        awaitRequests(server, "AppRkPutSubmit", submits + 1);
        JsonObject sent = server.lastData("AppRkPutSubmit").getAsJsonObject();
        assertEquals(1, sent.getAsJsonArray("containerDtos").size());
        JsonObject box = sent.getAsJsonArray("containerDtos").get(0).getAsJsonObject();
        assertEquals("TP-J09", box.get("containerId").getAsString());
        assertEquals("A-J09", box.get("placeId").getAsString());
        JsonObject line = box.getAsJsonArray("containerInfo").get(0).getAsJsonObject();
        assertEquals("M9", line.get("materialId").getAsString());
        assertEquals(1, line.get("scanQty").getAsInt());
        JsonObject serial = line.getAsJsonArray("tags").get(0).getAsJsonObject();
        assertEquals("SN-J09", serial.get("tagCode").getAsString());
        // The place is set both on the container and on each of its tags.
        assertEquals("A-J09", serial.get("placeId").getAsString());
        // After the submit, the job starts over at the factory screen.
        assertEquals(ChooseFactoryActivity.class.getName(), nextIntent(allot).getComponent().getClassName());
    }

    /** Set to take server-made containers at once: the task opens the material screen in the container made for it. */
    @Test
    public void madeContainerIsTheCurrentOne() throws Exception {
        // The generated container is matched on the logged-in house.
        server.answer("AppRkGenContainerCode", when("houseId", "H-J09"), ok("{\"containerId\":\"TP-GEN09\"}"));
        server.answer("AppRkPutCheckContainer", when("containerId", "TP-GEN09"), ok("{\"isExist\":true,\"containerSort\":\"1\"}"));
        Activity factory = openMenu("RF_01_11");
        click(factory, R.id.btn_install);
        Activity settings = next(factory, ReceiveInstallActivity.class);
        click(settings, R.id.rb_auto_create);
        click(settings, R.id.cb_auto_confirm_container);
        // Automatic creation plus automatic confirmation: saving closes the settings screen.
        click(settings, R.id.save_btn);
        assertTrue(settings.isFinishing());
        awaitRequests(server, "AppEnumGetValues", 1);
        scan(factory.findViewById(R.id.factory_id_et), "F-J09");
        int gens = count(server, "AppRkGenContainerCode");
        click(factory, R.id.sure_btn);
        // Confirming the factory now generates a container instead of waiting for one to be
        // scanned.
        awaitRequests(server, "AppRkGenContainerCode", gens + 1);
        Activity material = next(factory, MaterialReceiveActivity.class);
        // The container screen is skipped, and the material screen shows the generated container.
        assertEquals("TP-GEN09", text(material, R.id.tv_current_container));
    }

    /** Confirm with no factory chosen, an unknown or empty material scan, and a tag or a quantity past the line's due quantity. */
    @Test
    public void refusesNoFactoryUnknownMaterialAndTagOverDue() throws Exception {
        Activity factory = openMenu("RF_01_11");
        click(factory, R.id.sure_btn);
        // With no factory chosen, confirm only shows factory_hint.
        assertEquals(factory.getString(R.string.factory_hint), toast());
        assertNull(shadowOf(factory).getNextStartedActivity());

        Activity material = toMaterial();
        int scans = count(server, "AppRkReceTaskScan");
        scan(material.findViewById(R.id.scan_number_et), "M9X");
        awaitRequests(server, "AppRkReceTaskScan", scans + 1);
        // Checked with contains, since the toast may add text around the server's message.
        assertTrue(toast(), toast().contains("任务中没有物料M9X"));
        scan(material.findViewById(R.id.scan_number_et), "");
        assertEquals(material.getString(R.string.recv_hint_materiel), toast());
        settle();
        // The empty scan sent nothing; only M9X's scan was counted.
        assertEquals(scans + 1, count(server, "AppRkReceTaskScan"));

        int adds = count(server, "AppRkAddReceTaskItem");
        Activity tag = tagScreenWith(material, "SN-J09A");
        scanTag(tag, "SN-J09B");
        awaitRequests(server, "AppRkAddReceTaskItem", adds + 2);
        // Two tags fill the 2 due, leaving 0 to scan.
        assertEquals("0", text(tag, R.id.tv_need_scan));
        int splits = count(server, "AppRkGetTagByRule");
        scanTag(tag, "SN-J09C");
        // The third serial still gets its rule lookup, but no add follows it.
        awaitRequests(server, "AppRkGetTagByRule", splits + 1);
        assertEquals(tag.getString(R.string.tag_max_hint), toast());
        settle();
        // Still two adds after the work settles, so the over-due tag was not received.
        assertEquals(adds + 2, count(server, "AppRkAddReceTaskItem"));
        assertEquals("2", text(tag, R.id.tv_already_receive));

        // back on the material screen with 2 of 2 received: a quantity of 1 more is refused
        click(tag, R.id.sure_btn);
        // The result is handed back so that the material screen shows 2 received.
        shadowOf(material).receiveResult(tag.getIntent(), Activity.RESULT_OK, null);
        assertEquals("2", text(material, R.id.tv_already_qty));
        // Switches the material screen to receiving by quantity, where saving adds one more piece
        // than the line allows.
        click(material, R.id.rb_material_receive);
        click(material, R.id.save_btn);
        assertEquals(material.getString(R.string.num_over), toast());
        settle();
        assertEquals(adds + 2, count(server, "AppRkAddReceTaskItem"));
        assertEquals("2", text(material, R.id.tv_already_qty));
    }

    /** A quantity receive the task refuses counts nothing; received again, the piece is counted once. */
    @Test
    public void refusedQuantityReceiveCountsNothing() throws Exception {
        Activity material = toMaterial();
        // Clearing also drops the add answer, so the next add request has no answer until it is
        // registered again below.
        server.clearRecords();
        click(material, R.id.rb_material_receive);
        int adds = count(server, "AppRkAddReceTaskItem");
        click(material, R.id.save_btn);
        awaitRequests(server, "AppRkAddReceTaskItem", adds + 1);
        // The unanswered add counts nothing on the screen.
        assertEquals("0", text(material, R.id.tv_already_qty));
        server.answer("AppRkAddReceTaskItem", when("receTaskId", "9001"), ok("null"));
        click(material, R.id.save_btn);
        awaitRequests(server, "AppRkAddReceTaskItem", adds + 2);
        assertEquals("1", text(material, R.id.tv_already_qty));
        List<ContainerDto> containers = ReceiveState.getInstance().getSubmitParam().getContainerDtos();
        // The last container's first line holds a scanQty of 1, so the retried piece is counted
        // once, not twice.
        assertEquals(1, containers.get(containers.size() - 1).getContainerInfo().get(0).getScanQty().intValue());
    }

    /** An RFID read of a tag scanned here already and a new one, with one piece still due: the new one is received. */
    @Test
    public void rfidReadWithAScannedTagReceivesTheNewOne() throws Exception {
        // The first tag is scanned by hand, and the RFID read then returns it together with the
        // second.
        String scanned = "E28011606000020A4F8E1C91", added = "E28011606000020A4F8E1C92";
        Activity material = toMaterial();
        int adds = count(server, "AppRkAddReceTaskItem");
        Activity tag = tagScreenWith(material, scanned);
        server.answer("AppRkGetTagByRule", when("tagValue", added), ok("{\"tagValues\":[\"" + added + "\"]}"));
        // The RFID service gives both tags when read.
        RfidService rfid = RfidService.install(RuntimeEnvironment.getApplication()).give(scanned, added);
        click(tag, R.id.bt_rfid);
        Intent readIntent = nextIntent(tag);
        // The reader screen is built by hand from the tag screen's intent, so its result can be
        // passed back.
        ActivityController<ReadActivity> reader = Robolectric.buildActivity(ReadActivity.class, readIntent).setup();
        idle();
        click(reader.get(), R.id.bt_op);
        click(reader.get(), R.id.bt_complete);
        // Hands the reader's result code and data to the tag screen.
        shadowOf(tag).receiveResult(readIntent, shadowOf(reader.get()).getResultCode(), shadowOf(reader.get()).getResultIntent());
        // The reader screen is torn down and the RFID service removed once its result is handed
        // over.
        reader.pause().stop().destroy();
        rfid.uninstall();
        // adds + 2: the first scan added one piece, and the read adds only the new tag, not the
        // one already scanned.
        awaitRequests(server, "AppRkAddReceTaskItem", adds + 2);
        assertEquals("2", text(tag, R.id.tv_already_receive));
        assertEquals("0", text(tag, R.id.tv_need_scan));
    }

    /** A tag of a line whose tags are unique per material and customer, swiped away on the tag screen: scanned again, it is received. */
    @Test
    public void skuUniqueTagSwipedAwayIsReceivedAgain() throws Exception {
        server.clearRecords();
        // Registers the same task again with SKUUNIQUE tags in place of setUp's UNIQUE answers.
        answerTask("SKUUNIQUE");
        Activity material = toMaterial();
        int adds = count(server, "AppRkAddReceTaskItem");
        Activity tag = tagScreenWith(material, "SN-J09K");
        swipe(tag.findViewById(R.id.rlv_scanned), 0);
        // Swiping the tag away takes its piece out of the received count.
        assertEquals("0", text(tag, R.id.tv_already_receive));
        scanTag(tag, "SN-J09K");
        // The same serial, scanned again after the swipe, is added again as a second add request.
        awaitRequests(server, "AppRkAddReceTaskItem", adds + 2);
        assertEquals("1", text(tag, R.id.tv_already_receive));
    }

    /** A place check answered without the container-managed flag finds the place usable. */
    @Test
    public void placeCheckWithoutContainerFlagIsUsable() throws Exception {
        // The answer has no containerManage field at all.
        server.answer("AppCheckPlaceContainer", when("placeId", "A-J09N"), ok("{\"placeId\":\"A-J09N\"}"));
        Activity material = toMaterial();
        Activity tag = tagScreenWith(material, "SN-J09N");
        click(tag, R.id.sure_btn);
        shadowOf(material).receiveResult(tag.getIntent(), Activity.RESULT_OK, null);
        click(material, R.id.finish_container_btn);
        Activity detail = next(material, OrderDetailActivity.class);
        settle();
        row(detail.findViewById(R.id.recyclerView), 0).performClick();
        Activity items = next(detail, AlreadyReceiveDetailActivity.class);
        row(items.findViewById(R.id.recyclerView), 0).findViewById(R.id.modify_ware_tv).performClick();
        Activity allot = next(items, AllotWareActivity.class);
        int places = count(server, "AppCheckPlaceContainer");
        scan(allot.findViewById(R.id.ware_num_et), "A-J09N");
        awaitRequests(server, "AppCheckPlaceContainer", places + 1);
        // The place check without the flag still ends in the can_use toast.
        assertEquals(allot.getString(R.string.can_use), toast());
    }
}
