/*
 * Routes Enter key-ups on the label field to ShelvesContainerScanMaterialActivity. While
 * scanStatus is false the text is a material scan; otherwise it is the next label of the current
 * item's tag set.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelvescontainer

import android.view.KeyEvent
import android.view.View
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.view.validateEditText
import kotlinx.android.synthetic.main.activity_shelves_container_scan_material.*

internal class ScanKeyListener(private val activity: ShelvesContainerScanMaterialActivity) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.action == KeyEvent.ACTION_UP) {
                return validateEditText(activity, activity.et_material_label, R.string.please_input) { label ->
                    if (!activity.scanStatus)
                        activity.scanMaterial(label) //扫描物料
                    else {
                        // Example: with three tag configs, indices 0 and 1 go to fillTag. At index
                        // 2 (2 + 1 == 3) the last label is stored by endTag and the whole set is
                        // checked.
                        if (activity.currentLabelIndex + 1 == activity.currentItem!!.tagConfigDtos.size) {
                            val tagConfigDtos = activity.currentItem!!.tagConfigDtos
                            val dto = tagConfigDtos[tagConfigDtos.size - 1]
                            activity.endTag(dto, label)   //保存当前标签
                            activity.checkTag()           //检查标签
                        } else {
                            activity.fillTag(label)       //扫描标签
                        }
                    }
                }
            }
        }
        // Other keys and Enter key-downs are not consumed.
        return false
    }
}
