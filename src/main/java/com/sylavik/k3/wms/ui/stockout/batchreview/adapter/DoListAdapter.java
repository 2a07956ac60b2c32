/*
 * Lists outbound orders, with each row showing its DO id above a nested vertical list of the
 * order's items, which DoListItemAdapter renders.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchReviewOutDto;
import com.zalvorix.framework.widget.ColorViewDivider;

/**
 * do单列表
 */

public class DoListAdapter extends BaseQuickAdapter<BatchReviewOutDto, BaseViewHolder> {

    protected DoListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchReviewOutDto item) {
        bindDo(helper, item);
    }

    protected void bindDo(BaseViewHolder holder, BatchReviewOutDto item) {
        holder.setText(R.id.tv_do_id, mContext.getString(R.string.do_id_1) + item.getDoId());

        // The nested RecyclerView gets a new layout manager and adapter on every bind, because a
        // recycled row can be reused for a different order.
        RecyclerView recycler = holder.getView(R.id.rlv_material);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        ColorViewDivider divider = new ColorViewDivider();
        divider.setSize(2);
        divider.setColor(0xffdddddd);
        recycler.setLayoutManager(lm);
        // The tag keyed by R.id.rlv_material marks that a divider is already attached. Without
        // this check, each rebind of a recycled row would add another decoration on top of the
        // first. A divider object is still built on every bind, but only the first one is ever
        // added.
        if (recycler.getTag(R.id.rlv_material) == null) {
            recycler.addItemDecoration(divider);
            recycler.setTag(R.id.rlv_material, divider);
        }

        DoListItemAdapter adapter = new DoListItemAdapter(R.layout.item_do_list_item, item.getDoItems());
        recycler.setAdapter(adapter);
    }
}
