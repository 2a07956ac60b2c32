/*
 * Renders each WmPo candidate order as one list row through BaseQuickAdapter: convert passes every
 * bound item to bindOrderView, which fills four labelled text fields and toggles the chosen
 * marker.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.WmPo;

import java.util.List;

public class ChooseOrderAdapter extends BaseQuickAdapter<WmPo, BaseViewHolder> {
    public ChooseOrderAdapter(int layoutResId, List<WmPo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WmPo item) {
        bindOrderView(helper, item);
    }

    /**
     * Each label is a localized prefix string joined directly to the raw value, with no separator
     * added.
     */
    protected void bindOrderView(BaseViewHolder helper, WmPo item) {
        helper.setText(R.id.tv_cust_id, mContext.getString(R.string.factory) + item.getCustId());
        helper.setText(R.id.tv_inware_order, mContext.getString(R.string.inware_order) + item.getPoId());
        helper.setText(R.id.tv_out_order_id, mContext.getString(R.string.inware_out_order) + item.getPoId());
        helper.setText(R.id.tv_sure_order_id, mContext.getString(R.string.order_num1) + item.getOrderId());
        // ll_choosed is visible only while item.isChoosed() is true and GONE otherwise, so a
        // recycled row never keeps a stale marker.
        helper.setGone(R.id.ll_choosed, item.isChoosed());
    }

}
