/*
 * Shows the transfer-in layout only: both setup hooks are empty, so no views are bound and no data
 * is loaded.
 */
package com.sylavik.k3.wms.ui.warehousing.transfer

import android.os.Bundle
import com.sylavik.k3.wms.beteng.product.R
import com.zalvorix.framework.baseui.BaseToolbarActivity

class TransferInActivity : BaseToolbarActivity() {
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getLayoutId(): Int = R.layout.activity_transfer_in


}
