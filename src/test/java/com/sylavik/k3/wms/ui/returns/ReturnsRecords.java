package com.sylavik.k3.wms.ui.returns;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavik.k3.wms.Screens;
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.util.DaoManager;

import org.robolectric.shadows.ShadowDialog;

/** The returns tests' logged-in user and answers of the stand-in. */
final class ReturnsRecords {
    private ReturnsRecords() {
    }

    static String ok(String data) {
        return "{\"result\":true,\"message\":\"\",\"data\":" + data + "}";
    }

    static String refused(String message) {
        return "{\"result\":false,\"message\":\"" + message + "\",\"data\":null}";
    }

    /** The logged-in user of warehouse H8, as the login leaves it. */
    static void loginUser() {
        User user = new User();
        user.setUserName("li");
        user.setHouseId("H8");
        DaoManager.getInstance().getSessionLazy().getUserDao().insert(user);
    }

    /** Taps a button (positive or negative) of the dialog shown last. */
    static void answerDialog(DialogAction which) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(which).performClick();
        Screens.idle();
    }
}
