/*
 * Lists every line of every purchase order in the session's in-warehouse order as one flat list
 * and lets the user pick a line. initData joins the items of each order into poItems, which backs
 * the adapter. Tapping the batch number field opens the batch property query for that line.
 * Tapping a row returns its position to the caller with result code 2 and closes the screen.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.ReadyReceiveAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.view.ViewUtilsKt;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

public class ReadyReceiveActivity extends BaseToolbarActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Adapter positions index straight into this list, so it must keep the same order as the
     * adapter's data.
     */
    private List<PoItemDto> poItems;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ready_receive_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        poItems = new ArrayList<>();
        List<PoInfoDto> poDts = AppSession.getInstance().getInWareOrder().getPoInfoDtos();
        // Items are added order by order; for example, orders with 2 and 3 items give positions 0
        // to 1 for the first order and 2 to 4 for the second.
        for(int i=0;i<poDts.size();i++){
            PoInfoDto poInfoDto = poDts.get(i);
            poItems.addAll(poInfoDto.getPoItemDtos());
        }
        ReadyReceiveAdapter receiveAdapter = new ReadyReceiveAdapter(R.layout.item_ready_receive_adapter,poItems);
        recyclerView.setAdapter(receiveAdapter);
        receiveAdapter.setOnItemChildClickListener(this);
        receiveAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        switch (id){
            case R.id.batch_number_tv:
                // The position from the click indexes the flat list, so it finds the line no
                // matter which order it came from.
                PoItemDto poItemDto = poItems.get(position);
                // 查看批次属性
                ViewUtilsKt.queryBatchProperty(this, poItemDto.getCustId(),
                        poItemDto.getMaterialId(),String.valueOf(poItemDto.getWmBatchPropertyId()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent data = new Intent();
        // The index is the position in the flattened list, not the position within a single order.
        data.putExtra("index", position);
        // Result code 2 is what this screen returns when a line has been picked.
        setResult(2, data);
        finish();
    }
}
