package com.sylavik.k3.wms.ui.warehousing;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylavik.k3.wms.Screens;
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.util.DaoManager;

import standin.StandInServer;

/** What the in-warehouse job tests (transfers, moves, stock query, rollback) share: answers, the logged-in user, list taps. */
public final class WarehousingRecords {
    private WarehousingRecords() {
    }

    public static String ok(String data) {
        return "{\"result\":true,\"message\":\"\",\"data\":" + data + "}";
    }

    public static String refused(String message) {
        return "{\"result\":false,\"message\":\"" + message + "\",\"data\":null}";
    }

    /** The logged-in user of warehouse H1, as the login leaves it. */
    public static void loginUser() {
        User user = new User();
        user.setUserName("zhang");
        user.setHouseId("H1");
        DaoManager.getInstance().getSessionLazy().getUserDao().insert(user);
    }

    /** Lets the answers still on their way reach this test's screens, so that none lands in the next test. */
    public static void drain(StandInServer server) throws InterruptedException {
        Screens.awaitRequests(server, "", 0);
    }

    /** Lays the list out on a handheld-sized screen and taps its row at this position. */
    public static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idle();
    }
}
