/*
 * Long-press handler for adapter item child views that does nothing and reports every long press
 * as unhandled by returning false.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

internal object NoOpItemChildLongClickListener : BaseQuickAdapter.OnItemChildLongClickListener {
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean =
        false
}
