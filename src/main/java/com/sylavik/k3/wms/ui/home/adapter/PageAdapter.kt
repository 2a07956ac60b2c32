/*
 * Serves a fixed list of BaseFragment pages to a fragment pager: the page count is the list size,
 * and getItem and getPageFragment both return the fragment at that index.
 */
package com.sylavik.k3.wms.ui.home.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.zalvorix.framework.baseui.BaseFragment

class PageAdapter(private val fragments: List<BaseFragment>, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return getPageFragment(position)
    }

    fun getPageFragment(position: Int): BaseFragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
