/*
 * Lists the delivery orders of one pick order and opens pallet confirmation for the row the user
 * taps. Two serializable lists arrive as extras: the rows to show, and the full detail records
 * that a click is matched against.
 */
package com.sylavik.k3.wms.ui.stockout.tooffconfirm;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.DoDetailInfoDto;
import com.sylavik.k3.wms.model.DoSelectDto;
import com.sylavik.k3.wms.ui.stockout.tooffconfirm.adapter.DoIdAdapter;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import java.util.ArrayList;

public class ChoseDoIdActivity extends BaseToolbarActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Detail records from the launching intent; a click searches these by DO id.
     */
    private ArrayList<DoDetailInfoDto> doDetailList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Both extra keys must be present, and the casts assume each value was stored as an
        // ArrayList of the named type.
        doDetailList = (ArrayList<DoDetailInfoDto>) extras.getSerializable("DoDetailInfoDtoArray");
        ArrayList<DoSelectDto> doIdList = (ArrayList<DoSelectDto>) extras.getSerializable("DoSelectDto");
        DoIdAdapter doIdAdapter = new DoIdAdapter(R.layout.item_do_id, doIdList);
        recyclerView.setAdapter(doIdAdapter);
        doIdAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_id;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DoSelectDto item = (DoSelectDto) adapter.getData().get(position);
        String doId = item.getDoId();
        // This is a linear search. Because of the break, the first detail with a matching DO id
        // wins. If no detail matches, the click does nothing.
        for (DoDetailInfoDto detail : doDetailList) {
            if (doId.equals(detail.getDoId())) {
                Bundle buddle = new Bundle();
                buddle.putSerializable("DoDetailInfoDto", detail);
                // The pick order id comes from the tapped row, not from the matched detail record.
                buddle.putString("pickOrderId", item.getPickOrderId());
                jumpActivity(mContext, ToConfirmPalletsActivity.class, buddle);
                break;
            }
        }
    }
}
