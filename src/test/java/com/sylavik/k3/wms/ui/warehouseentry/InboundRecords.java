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

    /** The scan types (scan_pn_type1) the PN screens offer; the first, PN, is chosen by default. */
    public static void scanTypes(StandInServer server) {
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "scan_pn_type1"),
                ok("{\"enumDtoList\":[{\"id\":\"0\",\"name\":\"PN\"},{\"id\":\"1\",\"name\":\"物料编码\"}]}"));
    }

    /** The logged-in user of warehouse H1, as the login leaves it. */
    public static void loginUser() {
        User user = new User();
        user.setUserName("zhang");
        user.setHouseId("H1");
        DaoManager.getInstance().getSessionLazy().getUserDao().insert(user);
    }
}
