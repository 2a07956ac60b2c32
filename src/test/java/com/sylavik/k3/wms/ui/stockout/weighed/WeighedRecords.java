package com.sylavik.k3.wms.ui.stockout.weighed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.util.DaoManager;

/** What the weighing, delivery and label tests share: the logged-in user and the answer envelopes. */
final class WeighedRecords {
    private WeighedRecords() {
    }

    static String ok(String data) {
        return "{\"result\":true,\"message\":\"\",\"data\":" + data + "}";
    }

    static String refused(String message) {
        return "{\"result\":false,\"message\":\"" + message + "\",\"data\":null}";
    }

    /** The logged-in user of warehouse H1, as the login leaves it. */
    static void loginUser() {
        User user = new User();
        user.setUserName("zhang");
        user.setHouseId("H1");
        DaoManager.getInstance().getSessionLazy().getUserDao().insert(user);
    }

    /** The row view at this position of a list, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
