/*
 * Splash screen that shows an environment-tagged version label and hides the slogan image when a
 * boolean resource says so. After two seconds it opens login and closes itself.
 */
package com.sylavik.k3.wms.ui

import android.os.Bundle
import android.os.Handler
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.view.setHidden
import com.zalvorix.framework.baseui.BaseActivity
import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_splash

    override fun initView(savedInstanceState: Bundle?) {
        val version = getString(R.string.envTag) + "V2.6.3"

        tv_version.text = version

        iv_slogan.setHidden(resources.getBoolean(R.bool.sloganGone))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A no-argument Handler posts to the current thread's looper, which is the main thread
        // here.
        Handler().postDelayed({
            jumpActivity(this, LoginActivity::class.java)
            // Finishing removes the splash from the back stack, so Back from login does not return
            // here.
            finish()
        }, 2000)
    }
}
