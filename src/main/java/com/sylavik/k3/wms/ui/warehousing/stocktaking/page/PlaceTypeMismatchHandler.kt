/*
 * Checks the place code field against the screen's two labels before asking for the container's
 * tasks. When the warehouse and container labels match, the field must equal the warehouse label.
 * When they differ, it must equal the container label. Otherwise a warning is shown and no request
 * is made.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import android.widget.TextView
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.zalvorix.framework.util.ToastUtils2

/**
 * 处理 库位码与容器编码不相等与否
 */
class PlaceTypeMismatchHandler(private val activity: StockTakingActivity) :
    (String) -> Unit {
    override fun invoke(input: String) {
        if (activity.findViewById<TextView>(R.id.ware_num_tv).text.toString() ==
            activity.findViewById<TextView>(R.id.container_num_tv).text.toString()
        ) {
            if (activity.findViewById<TextView>(R.id.ware_num_tv).text.toString() ==
                activity.findViewById<NoAutoPopInputMethodEditText>(R.id.place_type_et).text.toString()
            ) {
                activity.getContainerTask()
            } else {
                ToastUtils2.showWarning(R.string.place_not_equal)
            }
        }
        // The two outer conditions exclude each other, so only one check runs per call. For
        // example, with labels "A1" and "C7", a field value of "C7" passes, while "A1" shows
        // container_id_not_equal.
        if (activity.findViewById<TextView>(R.id.ware_num_tv).text.toString() !=
            activity.findViewById<TextView>(R.id.container_num_tv).text.toString()
        ) {
            if (activity.findViewById<TextView>(R.id.container_num_tv).text.toString() ==
                activity.findViewById<NoAutoPopInputMethodEditText>(R.id.place_type_et).text.toString()
            ) {
                activity.getContainerTask()
            } else {
                ToastUtils2.showWarning(R.string.container_id_not_equal)
            }
        }
    }
}
