/*
 * Shows the label tag configurations held by the shared StorageCache instance as a list.
 */
package com.sylavik.k3.wms.ui.warehousing.storage;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;
import com.sylavik.k3.wms.ui.warehousing.storage.adapter.StorageWatchLabelAdapter;
import com.sylavik.k3.wms.ui.warehousing.storage.cache.StorageCache;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import java.util.List;

public class WatchLabelActivity extends BaseToolbarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private StorageWatchLabelAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_label;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The list is read once, when the view is set up, so the screen shows whatever the cache
        // holds at that moment.
        List<TagConfigDto> tagConfigs = StorageCache.getInstance().getTagConfigs();
        adapter = new StorageWatchLabelAdapter(tagConfigs);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
