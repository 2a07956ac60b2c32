/*
 * Binds each inbound order to a selectable row showing its customer, order ids and a chosen
 * marker.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.WmPoDto;

import java.util.List;

public class ChooseInwareOrderAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object o) {

        bindOrder(helper,(WmPoDto) o);
    }

    public ChooseInwareOrderAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindOrder(BaseViewHolder helper, WmPoDto item) {

        helper.setText(R.id.tv_cust_id, mContext.getString(R.string.factory)+":"+item.getCustId());
        helper.setText(R.id.tv_inware_order, mContext.getString(R.string.inware_order)+":"+item.getPoId());
        helper.setText(R.id.tv_out_order_id, mContext.getString(R.string.inware_out_order)+":"+item.getCustOrderId());
        helper.setText(R.id.tv_sure_order_id, mContext.getString(R.string.order_num1)+":"+item.getOrderId());
        // setGone hides the view when its flag is false, so the confirmation number shows only
        // when the order has one.
        helper.setGone(R.id.tv_sure_order_id, !TextUtils.isEmpty(item.getOrderId()));
        // The chosen block is visible only while isChoosed is true; after the flag is toggled, the
        // row must be rebound for the change to appear.
        helper.setGone(R.id.ll_choosed,item.isChoosed());
    }
}
