/*
 * Dismisses its dialog when clicked and serves as the scanned-material choice dialog's cancel
 * button.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking

import android.content.DialogInterface

internal object DismissNegativeListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
