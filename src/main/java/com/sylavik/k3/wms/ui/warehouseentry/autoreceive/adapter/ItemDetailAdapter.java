/*
 * Renders the items of a no-order receipt, one row each, with material, stock, quality, state,
 * quantity, container and place values behind localized labels. The property label and the
 * modify-ware label are registered for child clicks, so the hosting screen can act on the row they
 * belong to.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.NoOrderItem;

import java.util.List;

public class ItemDetailAdapter extends BaseQuickAdapter<NoOrderItem, BaseViewHolder> {

    public ItemDetailAdapter(int layoutResId, List<NoOrderItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, NoOrderItem item) {
        // The item label is the holder's layout position plus one, recomputed on each bind, so the
        // first row reads as item 1. The receive-container line and the storage-container line
        // both read getContainerId, so they show the same value.
        helper.setText(R.id.tv_materiel_name, mContext.getString(R.string.mate_name) + item.getMaterialName())
                .setText(R.id.tv_item, mContext.getString(R.string.item) + String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_materiel_id, mContext.getString(R.string.material_id) + item.getMaterialId())
                .setText(R.id.tv_ext_materiel_id, mContext.getString(R.string.ext_mate_id) + item.getExtMaterialId())
                .setText(R.id.tv_stock_name, mContext.getString(R.string.stock_name) + item.getStockName())
                .setText(R.id.tv_quality, mContext.getString(R.string.material_quality) + ":" + item.getMaterialQualityDesc())
                .setText(R.id.tv_state, mContext.getString(R.string.state_material) + ":" + item.getStateDesc())
                .setText(R.id.tv_scan_qty, mContext.getString(R.string.qty1) + item.getQty().toString())
                .setText(R.id.receive_container_tv, mContext.getString(R.string.s_container) + item.getContainerId())
                .setText(R.id.storage_container_tv, mContext.getString(R.string.storage_container) + item.getContainerId())
                .setText(R.id.ware_num_tv, mContext.getString(R.string.ware) + item.getPlaceId())
                .addOnClickListener(R.id.tv_property)
                .addOnClickListener(R.id.modify_ware_tv);
    }
}
