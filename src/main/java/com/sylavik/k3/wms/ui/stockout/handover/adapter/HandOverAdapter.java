/*
 * Shows each BoxDto as a draggable row with labelled material name, material code, external
 * material number, pending quantity and the actual quantity, plus an edit button. The button's
 * taps go to the adapter's child-click listener.
 */
package com.sylavik.k3.wms.ui.stockout.handover.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BoxDto;

import java.util.List;

public class HandOverAdapter extends BaseItemDraggableAdapter<BoxDto, BaseViewHolder> {
    public HandOverAdapter(int layoutResId, List<BoxDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxDto item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, BoxDto item) {
        // A missing actual quantity is set to the pending quantity on the item itself, so the data
        // list keeps that default after binding; a value that is already set stays as it is on
        // every rebind.
        if (item.getActualQty() == null) {
            item.setActualQty(item.getQty());
        }
        holder.setText(R.id.tv_materiel_name, "物料名称：" + item.getMaterialName())
                .setText(R.id.tv_materiel_id, "物料编码：" + item.getMaterialId())
                .setText(R.id.tv_ext_materiel_id, "外部物料号：" + item.getExtMaterialId())
                .setText(R.id.tv_qty, "待交接数量：" + item.getQty().toString())
                .setText(R.id.tv_mqty, item.getActualQty().toString())
                .addOnClickListener(R.id.bt_edit);
    }
}
