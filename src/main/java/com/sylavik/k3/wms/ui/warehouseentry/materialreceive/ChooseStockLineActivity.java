/*
 * Lists the receive items held by the shared ReceiveState and lets the user pick one. The tapped
 * item becomes ReceiveState's current item, and the screen finishes with RESULT_OK. The caller
 * therefore finds the choice in ReceiveState, not in result extras.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.RecePoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.adapter.ChooseStockLineAdapter;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import java.util.List;

public class ChooseStockLineActivity extends BaseToolbarActivity {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    private ChooseStockLineAdapter adapter;
    private List<RecePoItemDto> stockLines;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        final ReceiveState receiveState = ReceiveState.getInstance();
        stockLines = receiveState.getReceiveItems();
        // The adapter shows the same list object held in stockLines, so a click position indexes
        // both in the same way.
        adapter = new ChooseStockLineAdapter(R.layout.item_material_receive_choose_stock_line, stockLines);
        rlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                receiveState.setCurrentItem(stockLines.get(position));
                // The result is set before finish() so that the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_stock_line;
    }
}
