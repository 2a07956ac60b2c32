package com.sylavik.k3.wms.ui.stockout.singlepicking;

import static com.sylavik.k3.wms.TestSupport.ok;

import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.TestSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/** The stand-in's records the picking jobs share: a logged-in user of a house, its pick areas, one pick task of one line. */
public final class PickingRecords {
    private PickingRecords() {
    }

    /** Request fields a record answers: name, value, name, value, ... */
    public static Map<String, String> when(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** The logged-in user of this house, as the login leaves it. */
    public static void loginUser(String houseId) {
        TestSupport.loginUser("zhang", houseId);
        App.stringCache = new ArrayList<>(); // the login's area list: none chosen, so every area of the house
    }

    /** The house's one pick area (id "AR-" + house), and the tasks of that area for this pick type (null: any). */
    public static void areaTasks(StandInServer server, String houseId, String pickType, String taskId) {
        server.answer("AppEnumGetValues", when("enumType", "BaAreaByHouse", "ext", houseId),
                ok("{\"enumDtoList\":[{\"id\":\"AR-" + houseId + "\",\"name\":\"区" + houseId + "\"}]}"));
        server.answer("AppCkPickQueryTasks", pickType == null ? when("areaIds", "AR-" + houseId)
                        : when("areaIds", "AR-" + houseId, "pickType", pickType),
                ok("{\"tasksDtos\":[{\"taskId\":\"" + taskId + "\",\"pickAreaStr\":\"区" + houseId + "\",\"distributeLevel\":\"1\","
                        + "\"createTime\":\"2026-12-15 08:00\"}]}"));
    }

    /** A pick task (place P-+task, container C-+task) of one line: qty x material, customer C1. */
    public static String task(String taskId, String materialId, int qty) {
        return "{\"taskplaceId\":51,\"operatorId\":9,\"operatorCount\":1,\"placeId\":\"P-" + taskId + "\",\"containerId\":\"C-" + taskId + "\","
                + "\"taskItem\":1,\"sortFlag\":\"0\",\"pickOrderId\":\"PO-" + taskId + "\",\"skuCount\":1,\"pickSkuCount\":0,"
                + "\"sumCount\":" + qty + ",\"pickCount\":0,\"custIds\":[\"C1\"],\"taskItemInfo\":[{\"pickitemId\":61,\"item\":1,"
                + "\"materialId\":\"" + materialId + "\",\"materialName\":\"螺丝\",\"sBatchPropertyId\":5,\"custId\":\"C1\","
                + "\"qty\":" + qty + ",\"pickQty\":0,\"materialUnit\":\"个\"}]}";
    }

    /** What scanning this material answers (one package of transRatio), plus its package levels and batch properties. */
    public static void material(StandInServer server, String materialId, int transRatio) {
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", materialId),
                ok("{\"materialDtos\":[{\"materialId\":\"" + materialId + "\",\"materialName\":\"螺丝\",\"custId\":\"C1\","
                        + "\"transRatio\":" + transRatio + "}]}"));
        server.answer("GetPackagesByCustMaterialId", Collections.singletonMap("materialId", materialId),
                ok("{\"list\":[{\"transRatio\":1,\"packageName\":\"个\"}]}"));
        server.answer("AppBatchPropertyInfo", Collections.singletonMap("materialId", materialId),
                ok("{\"batchPropertyDtos\":[]}"));
    }

    /** The place exception reasons, and the next place the server gives after this task's place exception. */
    public static void placeException(StandInServer server, String taskId, String nextTask) {
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "pick_exception_type"),
                ok("{\"enumDtoList\":[{\"id\":\"E1\",\"name\":\"库位无货\"}]}"));
        server.answer("AppCkPickSetPlaceException", Collections.singletonMap("taskId", taskId), ok(nextTask));
    }
}
