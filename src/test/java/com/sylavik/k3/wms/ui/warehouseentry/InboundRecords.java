package com.sylavik.k3.wms.ui.warehouseentry;

import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.util.DaoManager;

import java.util.Collections;

import standin.StandInServer;

/** What the inbound (D1) job tests share: the server's answer form and a logged-in user without the login screens. */
public final class InboundRecords {
    private InboundRecords() {
    }

    public static String ok(String data) {
        return "{\"result\":true,\"message\":\"\",\"data\":" + data + "}";
    }

    public static String error(String message) {
        return "{\"result\":false,\"message\":\"" + message + "\",\"data\":null}";
    }

    /** The customers of the house (BaCustByHouse) that the arrival and no-order screens offer. */
    public static void customers(StandInServer server) {
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "BaCustByHouse"),
                ok("{\"enumDtoList\":[{\"id\":\"C-J07\",\"name\":\"七厂\"},{\"id\":\"C-J01\",\"name\":\"到货一厂\"}]}"));
    }

    /** The stock (BaWmsStock), quality and state lists of the receiving screens, the same answers as the receipt records give. */
    public static void receiveEnums(StandInServer server) {
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "BaWmsStock"),
                ok("{\"enumDtoList\":[{\"id\":\"S1\",\"name\":\"良品库\"}]}"));
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "materialQuality"),
                ok("{\"enumDtoList\":[{\"id\":\"Q1\",\"name\":\"合格\"}]}"));
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "material_state"),
                ok("{\"enumDtoList\":[{\"id\":\"N\",\"name\":\"正常\"}]}"));
    }

    /** The scan types (scan_pn_type1) the PN screens offer; the first, PN, is chosen by default. */
    public static void scanTypes(StandInServer server) {
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "scan_pn_type1"),
                ok("{\"enumDtoList\":[{\"id\":\"0\",\"name\":\"PN\"},{\"id\":\"1\",\"name\":\"物料编码\"}]}"));
    }

    /** The logged-in user of warehouse H1, as the login leaves it. */
    public static void loginUser() {
        loginUser("H1");
    }

    /** The logged-in user of this warehouse (a test's own, where a request carries nothing else of it). */
    public static void loginUser(String houseId) {
        User user = new User();
        user.setUserName("zhang");
        user.setHouseId(houseId);
        DaoManager.getInstance().getSessionLazy().getUserDao().insert(user);
    }
}
