/*
 * Feeds a ViewPager from a caller-supplied list of fragments by position. The list is kept by
 * reference, not copied, so its size at each getCount call decides how many pages exist.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalvorix.framework.baseui.BaseFragment;

import java.util.List;

public class PageDetailAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;

    public PageDetailAdapter(FragmentManager fm, List<BaseFragment> detailFragments) {
        super(fm);
        fragments = detailFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
