/*
 * Builds two weighing pages as fragments in initData, hands them with their titles to a pager
 * adapter, and binds the tab strip to that pager so that tapping a tab or swiping selects the same
 * page.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.collect.adapter.MyPagerAdapter;
import com.sylavik.k3.wms.ui.stockout.weighed.fragment.BatchWeighedFragment;
import com.sylavik.k3.wms.ui.stockout.weighed.fragment.SingleWeighedFragment;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 称重入口：单件称重 / 批量称重 两个页签。
 */
public class WeighedTabActivity extends BaseToolbarActivity {
    /**
     * Titles pair with pages by position: the first labels the single-piece fragment and the
     * second the batch fragment, so a new page needs a title added at the same index.
     */
    private static final String[] tabTitles = {"单件称重", "批量称重"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weighed_tab;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order of these adds is the page order and must match tabTitles.
        fragments.add(new SingleWeighedFragment());
        fragments.add(new BatchWeighedFragment());
        ViewPager viewPager = findViewById(R.id.viewpager);
        // The title list goes to the adapter together with the fragments, and the tab strip is
        // bound to the pager only after the adapter is set.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles)));
        ((TabLayout) findViewById(R.id.tl_tabs)).setupWithViewPager(viewPager);
    }
}
