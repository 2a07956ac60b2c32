/*
 * Sends each Enter release in the label field to the activity: in material mode the text is
 * scanned as a material; in label mode the last tag of a set is recorded and checked, and earlier
 * tags are filled.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves

import android.view.KeyEvent
import android.view.View
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.validateEditText

class ScanKeyListener(private val activity: ShelvesScanMaterialActivity) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.action == KeyEvent.ACTION_UP) {
                return validateEditText(
                    activity,
                    activity.findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label),
                    R.string.please_input
                ) {
                    // Example: with three tag configs, indexes 0 and 1 go to fillTag, and index 2
                    // (2 + 1 == 3) goes to endTag then checkTag.
                    if (!activity.scanStatus) {
                        activity.scanMaterial(it)
                    } else {
                        if (activity.currentLabelIndex + 1 ==
                            activity.currentItem!!.tagConfigDtos.size) {
                            val tag = activity.currentItem!!.tagConfigDtos[activity.currentItem!!.tagConfigDtos.size - 1]
                            activity.endTag(tag, it)
                            activity.checkTag()
                        } else {
                            activity.fillTag(it)
                        }
                    }
                }
            }
        }
        // Enter key-down and all other keys are left unhandled.
        return false
    }
}
