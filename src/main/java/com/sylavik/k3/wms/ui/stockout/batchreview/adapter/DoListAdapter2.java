/*
 * Lists review orders as simple rows that show the DO id and the traffic number after their label
 * strings, with no nested list or click handling.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.ReviewDoDto;

import java.util.List;

/**
 * do单列表
 */

public class DoListAdapter2 extends BaseQuickAdapter<ReviewDoDto, BaseViewHolder> {

    public DoListAdapter2(int layoutResId,List<ReviewDoDto> lists) {
        super(layoutResId,lists);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewDoDto item) {
        bindDo(helper, item);
    }

    protected void bindDo(BaseViewHolder holder, ReviewDoDto item) {
        // Values are joined by string concatenation, so a null id or traffic number prints as
        // "null".
        holder.setText(R.id.tv_do_id, mContext.getString(R.string.do_id_1) + item.getDoId());
        holder.setText(R.id.tv_trans_order, mContext.getString(R.string.truck_id1) + item.getTrafficNum());

    }
}
