/*
 * Hosts three fragments, manual measurement, product name type and machine measurement, in a
 * CustomViewPager linked to a TabLayout. It also stores four launch-intent extras that other code
 * reads back through the getters. initData uses the views found in initView, so initView has to
 * run first. The pager is built before the extras are read. Extras that are missing leave the
 * string fields null and count at 0.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.collect.adapter.MyPagerAdapter;
import com.sylavik.k3.wms.ui.stockout.collect.fragment.AutoMeasureFragment;
import com.sylavik.k3.wms.ui.stockout.collect.fragment.ManualMeasureFragment;
import com.sylavik.k3.wms.ui.stockout.collect.fragment.ProductNameTypeFragment;
import com.sylavik.k3.wms.view.widget.CustomViewPager;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsInfoActivity extends BaseToolbarActivity {
    /**
     * Order must match the fragments added in initData; title i labels page i.
     */
    private static final String[] tabTitles = {"手动测量", "品名类型", "机器测量"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced in initData by a fixed-size Arrays.asList view, so calling add or remove on it
     * afterwards throws UnsupportedOperationException.
     */
    private List<String> titles = new ArrayList<>();//TabLayout的tab集合
    private TabLayout tabLayout;
    // viewpager
    private CustomViewPager viewPager;
    private String productName;
    private String jsonProductData;
    private String customerCode;
    private int count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tabLayout = findViewById(R.id.tl_tabs);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // fragment
        fragments.add(new ManualMeasureFragment());
        fragments.add(new ProductNameTypeFragment());
        fragments.add(new AutoMeasureFragment());
        // 装载tab 标题
        titles = Arrays.asList(tabTitles);

        // The adapter gets the same fragment and title lists, so page i shows fragments.get(i)
        // under titles.get(i).
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(mAdapter);
        // viewpager 与 tablayout联动
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.newTab()
                    .setText(titles.get(i));
        }
        // 禁止滑动
        viewPager.setPagingEnabled(false);
        viewPager.setScroll(false);
        // With the offscreen limit equal to the page count (3), all fragments stay alive, so
        // changing tabs does not destroy and recreate a page.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position >= 0 && position < fragments.size()) {

                }

            }
        });
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // These keys must match the ones the launching code uses; getIntExtra falls back to 0 when
        // "order_count" is missing.
        productName = intent.getStringExtra("product_name");
        jsonProductData=intent.getStringExtra("json_product_data");
        customerCode=intent.getStringExtra("order_customerCode");
        count=intent.getIntExtra("order_count",0);
    }

    public String getProductName() {
        return productName;
    }

    public String getJsonProductData() {
        return jsonProductData;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public int getCount() {
        return count;
    }
}
