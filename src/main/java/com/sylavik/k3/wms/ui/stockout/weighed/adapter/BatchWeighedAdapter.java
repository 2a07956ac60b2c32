/*
 * Shows each BoxDto1 in a list row through BaseQuickAdapter, which inflates the given layout and
 * calls convert once for each item it displays.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BoxDto1;

import java.util.List;

public class BatchWeighedAdapter extends BaseQuickAdapter<BoxDto1, BaseViewHolder> {


    public BatchWeighedAdapter(int layoutResId, List<BoxDto1> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxDto1 item) {
        bindItem(helper, item);
    }

    /**
     * Each line is a localized label, a colon and a value, so a box id of 5 becomes the box_num
     * string followed by ": 5". A null value shows as the word "null" because of string
     * concatenation.
     */
    protected void bindItem(BaseViewHolder holder, BoxDto1 item) {
        holder.setText(R.id.tv_carrier, mContext.getString(R.string.carrier) + ": " + item.getCarrierName());
        holder.setText(R.id.tv_box_num, mContext.getString(R.string.box_num) + ": " + item.getBoxId());
        holder.setText(R.id.tv_trans_order, mContext.getString(R.string.truck_id) + ": " + item.getTrafficNum());
        holder.setText(R.id.tv_order_num, mContext.getString(R.string.order_num) + ": " + item.getMergetag());
    }
}
