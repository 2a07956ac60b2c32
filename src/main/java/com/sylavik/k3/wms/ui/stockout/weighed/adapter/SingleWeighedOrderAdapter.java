/*
 * Binds each box record to a row with three labelled lines: carrier name, truck number and box id,
 * each label read from string resources.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BoxDto1;

import java.util.List;

/**
 * 称重箱列表
 */
public class SingleWeighedOrderAdapter extends BaseQuickAdapter<BoxDto1, BaseViewHolder> {
    public SingleWeighedOrderAdapter(int layoutResId, @Nullable List<BoxDto1> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxDto1 item) {
        convertBox(helper, item);
    }
    /**
     * Protected, so subclasses can call or override it. Each line has the form "label: value",
     * with the label read through mContext, which BaseQuickAdapter supplies.
     */
    protected void convertBox(BaseViewHolder helper, BoxDto1 item){
        helper.setText(R.id.tv_carrier, mContext.getString(R.string.carrier) + ": " + item.getCarrierName());
        helper.setText(R.id.tv_trans_order, mContext.getString(R.string.truck_id) + ": " + item.getTrafficNum());
        helper.setText(R.id.tv_box_num, mContext.getString(R.string.box_num) + ": " + item.getBoxId());
    }
}
