/*
 * Builds the home screen's tabbed pager: one HomeFragment for each menu prefix, each given its
 * matching menus as JSON, followed by MineFragment, all shown through PageAdapter and a TabLayout.
 */
package com.sylavik.k3.wms.ui.home

import android.os.Bundle
import com.google.gson.Gson
import com.sylavik.k3.wms.base.MenuRegistry
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.home.adapter.PageAdapter
import com.zalvorix.framework.baseui.BaseActivity
import com.zalvorix.framework.baseui.BaseFragment
import kotlinx.android.synthetic.main.activity_main.*

/**
 * 首页：入库、在库、出库、退货四组菜单（各一个 HomeFragment）加“我的”页
 */
class MainActivity : BaseActivity() {

    // The order here sets the page order, and each position must line up with tabTitles; RF_02
    // becomes page 1 and gets the second title.
    private val menuPrefixes = arrayOf("RF_01", "RF_02", "RF_03", "RF_04")

    private val tabTitles = intArrayOf(R.string.home_tab_entry, R.string.home_tab_stock,
            R.string.home_tab_out, R.string.home_tab_returns, R.string.home_tab_mine)

    override fun getLayoutId() = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        val fragments = ArrayList<BaseFragment>()
        for (prefix in menuPrefixes) {
            val fragment = HomeFragment()
            fragment.arguments = Bundle().apply {
                // The menus found for the prefix go in as a JSON string under the key MENU, so the
                // fragment receives them as text in its arguments.
                putString("MENU", Gson().toJson(MenuRegistry.getInstance().findMenusByPrefix(prefix)))
            }
            fragments.add(fragment)
        }
        fragments.add(MineFragment())

        view_pager.adapter = PageAdapter(fragments, supportFragmentManager)
        tab_layout.setupWithViewPager(view_pager)
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter; getTabAt returns null past the last tab, and ?. then skips it.
        tabTitles.forEachIndexed { index, title -> tab_layout.getTabAt(index)?.setText(title) }
    }
}
