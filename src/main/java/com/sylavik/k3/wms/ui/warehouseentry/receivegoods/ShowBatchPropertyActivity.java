/*
 * Shows a vertical list of batch properties passed in by the starting Intent. initView gives the
 * RecyclerView a vertical LinearLayoutManager. initData reads a serialized
 * BatchPropertyInfoOutParamDto from the extras and hands its BatchPropertyDto list to a
 * BatchPropertyAdapter that uses the item_batch_property row layout. When either the extras or
 * that object is missing, an error toast is shown and no adapter is attached, so the list stays
 * empty.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchPropertyDto;
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.BatchPropertyAdapter;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.List;

public class ShowBatchPropertyActivity extends BaseToolbarActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key must match the one the starting screen uses, and the cast requires the
            // stored Serializable to be a BatchPropertyInfoOutParamDto, otherwise a
            // ClassCastException is thrown.
            BatchPropertyInfoOutParamDto batchPropertyInfoOutParamDto = (BatchPropertyInfoOutParamDto) bundle.getSerializable("batchPropertyInfoOutParamDto");
            if (batchPropertyInfoOutParamDto != null) {
                List<BatchPropertyDto> batchPropertyDtos = batchPropertyInfoOutParamDto.getBatchPropertyDtos();
                BatchPropertyAdapter batchPropertyAdapter = new BatchPropertyAdapter(R.layout.item_batch_property, batchPropertyDtos);
                recyclerView.setAdapter(batchPropertyAdapter);
                // The activity itself receives row taps through its OnItemClickListener
                // implementation.
                batchPropertyAdapter.setOnItemClickListener(this);
            } else {
                ToastUtils2.showError("获取信息异常");
            }
        } else {
            ToastUtils2.showError("获取信息异常");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_batch_property;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
