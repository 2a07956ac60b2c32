/*
 * Shows the customer material list held in the OrderCheckState singleton and returns the tapped
 * position to the activity that started it. initView gives the RecyclerView a vertical linear
 * layout, and initData attaches an adapter over that shared list. The item click packs the index
 * into the result with RESULT_OK and closes the page.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter.CheckMultiMaterialAdapter;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.BaCustMaterPNDto;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.session.OrderCheckState;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import java.util.List;

/**
 * 多物料选择页面
 */

public class CheckMultiMaterialActivity extends BaseToolbarActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CheckMultiMaterialAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_multi_material;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A RecyclerView lays out no items until it has a layout manager, so this must be set
        // before the adapter shows the list.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list comes from shared state rather than from the intent, so the returned position
        // only identifies an item while that list is unchanged.
        List<BaCustMaterPNDto> list = OrderCheckState.getInstance().getCustMaterPnList();
        adapter = new CheckMultiMaterialAdapter(R.layout.check_multi_material_rv_layout, list);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int positon) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", positon);//物料选择之后返回
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
