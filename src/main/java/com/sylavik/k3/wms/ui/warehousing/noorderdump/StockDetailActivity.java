/*
 * Lists the storage entries of the container found by the last lookup and returns the tapped entry
 * to the caller. The list comes from the detail response kept in NoOrderDumpStore, which
 * OutWareActivity stores after a successful lookup. That response must be present before this
 * screen starts. A tap sets RESULT_OK with the entry's material id and its position in the list,
 * then closes the screen.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.store.NoOrderDumpStore;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.adapter.StockDetailAdapter;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import java.util.List;

/**
 * 库存明细
 */
public class StockDetailActivity extends BaseToolbarActivity {

    private StockDetailAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<WmStorageBatchPropertyDto> storageDtos;

    @Override
    public void initData(Bundle savedInstanceState) {
        // recyclerView is used here, so the view binding must already be in place when initData
        // runs.
        storageDtos = NoOrderDumpStore.getInstance().getDetailResponse().getStorageDtos();
        adapter = new StockDetailAdapter(storageDtos);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The adapter was built over this same list, so the clicked position indexes it
                // directly.
                WmStorageBatchPropertyDto wmStorageBatchPropertyDto = storageDtos.get(position);
                intent.putExtra("materialId", wmStorageBatchPropertyDto.getMaterialId());
                Gson gson = new Gson();
                gson.toJson(wmStorageBatchPropertyDto);
                // The position lets the caller find the entry in the store's list. For example,
                // tapping the third row sends 2.
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
