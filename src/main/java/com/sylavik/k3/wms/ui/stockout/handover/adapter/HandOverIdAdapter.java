/*
 * Fills each row of the hand-over list with the order's id and consignee name.
 */
package com.sylavik.k3.wms.ui.stockout.handover.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.HandOverModel;

public class HandOverIdAdapter extends BaseQuickAdapter<HandOverModel, BaseViewHolder> {
    public HandOverIdAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandOverModel item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, HandOverModel item) {
        // The id is shown through String.valueOf, the same text form findHandOverByNo compares
        // against, so the number on screen is exactly what has to be typed to match it.
        holder.setText(R.id.tv_hand_over_id, String.valueOf(item.getHandOverId()))
                .setText(R.id.tv_consingee, item.getConsingee());
    }
}
