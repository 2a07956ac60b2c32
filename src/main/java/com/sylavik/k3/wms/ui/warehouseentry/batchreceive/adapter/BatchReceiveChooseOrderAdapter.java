/*
 * Binds purchase-order rows in the batch-receive order chooser, each label being a localised
 * prefix, a colon and the order's value.
 */
package com.sylavik.k3.wms.ui.warehouseentry.batchreceive.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.WmPoDto;

import java.util.List;

public class BatchReceiveChooseOrderAdapter extends BaseQuickAdapter<WmPoDto, BaseViewHolder> {


    public BatchReceiveChooseOrderAdapter(int layoutResId, List<WmPoDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WmPoDto item) {
        // bindOrder is protected, so a subclass can replace the row binding while keeping
        // BaseQuickAdapter's per-row convert call.
        bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder helper, WmPoDto item) {
        helper.setText(R.id.tv_cust_id, mContext.getString(R.string.factory) + ":" + item.getCustId());
        helper.setText(R.id.tv_inware_order, mContext.getString(R.string.inware_order) + ":" + item.getPoId());
        helper.setText(R.id.tv_out_order_id, mContext.getString(R.string.inware_out_order) + ":" + item.getCustOrderId());
        helper.setText(R.id.tv_sure_order_id, mContext.getString(R.string.order_num1) + ":" + item.getOrderId());
        // setGone shows the view when the flag is true and hides it otherwise: the confirmed-order
        // line appears only when an order id exists, and ll_choosed only for chosen orders.
        helper.setGone(R.id.tv_sure_order_id, !TextUtils.isEmpty(item.getOrderId()));
        helper.setGone(R.id.ll_choosed, item.isChoosed());
    }
}
