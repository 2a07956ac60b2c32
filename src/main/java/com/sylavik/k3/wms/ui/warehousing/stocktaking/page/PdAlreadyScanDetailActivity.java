/*
 * Lists the items already scanned during stocktaking, using a list that does not scroll on its
 * own. The caller passes the items as a serializable list in the launch extras. They are read once
 * in initView and handed straight to an AlreadyScanListAdapter, and no data is loaded afterwards.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page;

import android.os.Bundle;

import butterknife.BindView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.AlreadyScanListAdapter;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.WmIoSubtaskItemForInputDto;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.widget.NoScrollListview;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘点扫描明细
 */
@Deprecated
public class PdAlreadyScanDetailActivity extends BaseToolbarActivity {

    @BindView(R.id.pd_already_scan_lv)
    NoScrollListview pdAlreadyScanLv;

    /**
     * Starts empty, so the adapter still gets a list when the activity is opened with no extras at
     * all.
     */
    private List<WmIoSubtaskItemForInputDto> scanItems = new ArrayList<>();

    /**
     * Extras key that the launching screen must use for the item list.
     */
    private String submitItemsKey = "submitWmIoSubtaskItems";

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle data = getIntent().getExtras();
        if(null != data){
            // The cast is unchecked. When extras exist but lack this key, getSerializable yields
            // null and that value replaces the empty default, so the empty list only survives when
            // there are no extras.
            scanItems = (List<WmIoSubtaskItemForInputDto>) data.getSerializable(submitItemsKey);
        }
        AlreadyScanListAdapter scanListAdapter = new AlreadyScanListAdapter(this, scanItems);
        pdAlreadyScanLv.setAdapter(scanListAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pd_already_scan_detail;
    }

    /**
     * Nothing to fetch, because all content arrives through the launch extras.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

}
