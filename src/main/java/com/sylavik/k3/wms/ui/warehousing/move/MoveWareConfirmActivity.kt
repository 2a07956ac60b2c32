/*
 * Sets up a move confirmation screen: initData fills the scan type spinner through
 * loadEnumSpinner, and initView reads a "factoryId" extra from the launching intent.
 */
package com.sylavik.k3.wms.ui.warehousing.move

import android.os.Bundle
import android.widget.Spinner
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.view.loadEnumSpinner
import com.zalvorix.framework.baseui.BaseToolbarActivity

/**
 * 库存移动：确认
 */
class MoveWareConfirmActivity : BaseToolbarActivity() {
    public override fun initData(savedInstanceState: Bundle?) {
        loadEnumSpinner(findViewById<Spinner>(R.id.scan_type_sp))
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent.extras?.getString("factoryId")
    }

    override fun getLayoutId() = R.layout.activity_move_ware_confirm
}
