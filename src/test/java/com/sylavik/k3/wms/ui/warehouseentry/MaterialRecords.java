package com.sylavik.k3.wms.ui.warehouseentry;

import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.util.DaoManager;

import java.util.HashMap;
import java.util.Map;

/** What the tests of material receive, put-away and material data share: answers, request fields, a logged-in user. */
public final class MaterialRecords {
    private MaterialRecords() {
    }

    public static String ok(String data) {
        return "{\"result\":true,\"message\":\"\",\"data\":" + data + "}";
    }

    public static String refused(String message) {
        return "{\"result\":false,\"message\":\"" + message + "\",\"data\":null}";
    }

    /** A record's when fields: key, value, key, value ... */
    public static Map<String, String> when(String... pairs) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put(pairs[i], pairs[i + 1]);
        return m;
    }

    /** The logged-in user of warehouse H1, as the login leaves it. */
    public static void loginUser() {
        loginUser("H1");
    }

    public static void loginUser(String houseId) {
        User user = new User();
        user.setUserName("zhang");
        user.setHouseId(houseId);
        DaoManager.getInstance().getSessionLazy().getUserDao().insert(user);
    }
}
