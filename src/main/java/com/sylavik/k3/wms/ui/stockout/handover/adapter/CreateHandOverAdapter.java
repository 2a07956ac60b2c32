/*
 * Fills each row of a plain list with an EnumDto's id and name, one text view each.
 */
package com.sylavik.k3.wms.ui.stockout.handover.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;

public class CreateHandOverAdapter extends BaseQuickAdapter<EnumDto, BaseViewHolder> {
    public CreateHandOverAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnumDto item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, EnumDto item) {
        holder.setText(R.id.tv_consingee_id, item.getId())
                .setText(R.id.tv_consingee, item.getName());
    }
}
