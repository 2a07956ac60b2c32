/*
 * Binds each order item to a dialog row whose whole description comes from the item's own
 * toString, with a property button reported as a child click to the dialog's owner.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;

import java.util.List;

public class DialogAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindPoItem(helper,(PoItemDto) o);
    }

    public DialogAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindPoItem(BaseViewHolder helper, PoItemDto item){
        helper.setText(R.id.tv_desc, item.toString())
                .addOnClickListener(R.id.bt_property);
    }
}
