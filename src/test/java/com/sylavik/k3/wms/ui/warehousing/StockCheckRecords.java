package com.sylavik.k3.wms.ui.warehousing;

import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.util.DaoManager;

/** What the stock-take and check tests (part D3) share: the answer envelope and the logged-in user. */
public final class StockCheckRecords {
    private StockCheckRecords() {
    }

    public static String ok(String data) {
        return "{\"result\":true,\"message\":\"\",\"data\":" + data + "}";
    }

    public static String refused(String message) {
        return "{\"result\":false,\"message\":\"" + message + "\",\"data\":null}";
    }

    /** The logged-in user of warehouse H-D3 (its own, so that records keyed by the house stay apart from other parts), as the login leaves it. */
    public static void loginUser() {
        User user = new User();
        user.setUserName("zhang");
        user.setHouseId("H-D3");
        DaoManager.getInstance().getSessionLazy().getUserDao().insert(user);
    }
}
