package com.sylavik.k3.wms.ui.warehousing;

import static com.sylavik.k3.wms.Screens.row;

import android.support.v7.widget.RecyclerView;

import com.sylavik.k3.wms.Screens;

import standin.StandInServer;

/** What the in-warehouse job tests (transfers, moves, stock query, rollback) share: draining answers, list taps. */
public final class WarehousingRecords {
    private WarehousingRecords() {
    }

    /** Lets the answers still on their way reach this test's screens, so that none lands in the next test. */
    public static void drain(StandInServer server) throws InterruptedException {
        Screens.awaitRequests(server, "", 0);
    }

    /** Lays the list out on a handheld-sized screen and taps its row at this position. */
    public static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        Screens.idle();
    }
}
