/*
 * Shows a draggable three-column grid of menu entries, parsed from the JSON string in the MENU
 * argument. Tapping an entry launches it by using its menuId as an intent action. The click
 * position indexes the same parsed list that the adapter was given. If no activity answers the
 * action, a notice is shown instead of crashing.
 */
package com.sylavik.k3.wms.ui.home

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.google.gson.Gson
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.dbentity.Menu
import com.sylavik.k3.wms.ui.home.adapter.HomeAdapter
import com.zalvorix.framework.baseui.BaseFragment
import com.zalvorix.framework.util.Logger
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_home

    override fun initView(view: View?, savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The double-bang on arguments throws if the fragment was created without arguments.
        val menuString = arguments!!.getString("MENU")
        // MenuListType carries the generic ArrayList<Menu> type that Gson needs to build Menu
        // elements.
        val data = Gson().fromJson<java.util.ArrayList<Menu>>(menuString, MenuListType().type)

        rvl_menu.layoutManager =
            GridLayoutManager(activity, 3).apply { orientation = LinearLayoutManager.VERTICAL }

        val homeAdapter = HomeAdapter(R.layout.item2_home, data)
        val callback = ItemDragAndSwipeCallback(homeAdapter)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(rvl_menu)
        // Dragging needs the helper already attached to the RecyclerView, so this call comes after
        // attachToRecyclerView.
        homeAdapter.enableDragItem(helper)

        rvl_menu.adapter = homeAdapter
        homeAdapter.setOnItemClickListener { _, _, position ->
            launchMenu(data[position])
        }
    }

    private fun launchMenu(menu : Menu) {
        val intent = Intent()
        // The menu id is used as the intent action, so a menu opens whichever activity declares
        // that action in its intent filter.
        intent.action = menu.menuId

        Logger.debug("=================================${menu.menuId}")
        try {
            startActivity(intent)
        } catch (exception: Exception) {
            // startActivity throws when no activity matches the action, and that case shows the
            // "coding" notice instead.
            ToastUtils2.showInfo(R.string.coding)
        }
    }
}
