/*
 * Dismisses its dialog when clicked and serves as the stock-out reason dialog's cancel button.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking

import android.content.DialogInterface

internal object DismissReasonListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
