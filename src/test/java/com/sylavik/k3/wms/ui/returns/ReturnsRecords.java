package com.sylavik.k3.wms.ui.returns;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavik.k3.wms.Screens;

import org.robolectric.shadows.ShadowDialog;

/** What the returns tests share: an answer to the dialog shown last. */
final class ReturnsRecords {
    private ReturnsRecords() {
    }

    /** Taps a button (positive or negative) of the dialog shown last. */
    static void answerDialog(DialogAction which) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(which).performClick();
        Screens.idle();
    }
}
