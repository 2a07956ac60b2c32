/*
 * Supplies a ViewPager with a caller-given list of fragments and their tab titles, and
 * FragmentStatePagerAdapter creates and saves the pages. The page count comes from fragments,
 * while getPageTitle indexes titles by the same position, so titles needs at least as many entries
 * as fragments.
 */
package com.sylavik.k3.wms.ui.stockout.collect.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The constructor replaces both initial lists with its arguments, so null arguments leave
     * these fields null.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Leaves removal, and saving the fragment's state, to the base class.
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
