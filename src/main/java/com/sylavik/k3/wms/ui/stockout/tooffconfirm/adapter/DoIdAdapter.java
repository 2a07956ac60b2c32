/*
 * Binds pick-order rows that show the pick order id, the do id and the customer name, with a
 * localized label string placed before each value.
 */
package com.sylavik.k3.wms.ui.stockout.tooffconfirm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.DoSelectDto;

import java.util.List;

public class DoIdAdapter extends BaseQuickAdapter<DoSelectDto, BaseViewHolder> {

    public DoIdAdapter(int layoutResId, List<DoSelectDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoSelectDto item) {
        // Labels are joined by plain string concatenation, so a null getter shows up as the text
        // "null".
        helper.setText(R.id.tv_pick_order_id, mContext.getString(R.string.pick_id) + item.getPickOrderId())
                .setText(R.id.tv_do_id, mContext.getString(R.string.do_id_3) + item.getDoId())
                .setText(R.id.tv_custnamestr, mContext.getString(R.string.cust_name) + item.getCustnamestr());
    }
}
