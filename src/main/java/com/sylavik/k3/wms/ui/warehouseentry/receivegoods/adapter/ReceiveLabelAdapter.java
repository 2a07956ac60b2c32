/*
 * Lists scanned labels as description and code pairs. The card is registered for child long-clicks
 * and the delete icon for child clicks, so the list owner handles long-press and removal through
 * the adapter's child listeners.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.ScannedTagItem;

import java.util.List;

public class ReceiveLabelAdapter extends BaseQuickAdapter {

    protected void bindTagItem(BaseViewHolder helper, ScannedTagItem item) {
        helper.setText(R.id.tv_item_tag, item.getTagDesc() + ": " + item.getTagCode());
        helper.addOnLongClickListener(R.id.card_view);
        helper.addOnClickListener(R.id.item_tag_delete);
    }

    public ReceiveLabelAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Raw adapter: every data element must be a ScannedTagItem, or this cast throws.
        bindTagItem(helper, (ScannedTagItem) item);
    }
}
