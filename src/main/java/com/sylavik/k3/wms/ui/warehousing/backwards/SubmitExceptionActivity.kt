/*
 * Toolbar activity that inflates the activity_picked_detail layout and does nothing in initView or
 * initData.
 */
package com.sylavik.k3.wms.ui.warehousing.backwards

import android.os.Bundle
import com.sylavik.k3.wms.beteng.product.R
import com.zalvorix.framework.baseui.BaseToolbarActivity

class SubmitExceptionActivity : BaseToolbarActivity() {
    override fun getLayoutId() = R.layout.activity_picked_detail

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
