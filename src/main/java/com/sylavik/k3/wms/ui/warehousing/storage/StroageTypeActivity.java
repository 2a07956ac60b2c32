/*
 * Hosts three storage query screens, for container, material and label, as pages of a view pager
 * with a tab bar above it.
 */
package com.sylavik.k3.wms.ui.warehousing.storage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.PageDetailAdapter;
import com.sylavik.k3.wms.ui.warehousing.storage.fragment.ContainerFragment;
import com.sylavik.k3.wms.ui.warehousing.storage.fragment.LabelFragment;
import com.sylavik.k3.wms.ui.warehousing.storage.fragment.MaterialFragment;
import com.zalvorix.framework.baseui.BaseFragment;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import java.util.ArrayList;

public class StroageTypeActivity extends BaseToolbarActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ArrayList<BaseFragment> fragments;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_storage_container_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Page order is the order added here: container first, then material, then label.
        fragments = new ArrayList<>();
        ContainerFragment containerFragment = new ContainerFragment();
        fragments.add(containerFragment);
        MaterialFragment materialFragment = new MaterialFragment();
        fragments.add(materialFragment);
        LabelFragment labelFragment = new LabelFragment();
        fragments.add(labelFragment);
        PageDetailAdapter adapter = new PageDetailAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        // These two listeners link tabs and pages both ways: selecting a tab moves the pager, and
        // swiping the pager selects the matching tab; dropping either breaks one direction.
        tablayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
