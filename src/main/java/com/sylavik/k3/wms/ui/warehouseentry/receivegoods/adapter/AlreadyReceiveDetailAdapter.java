/*
 * Binds each received put-away item to a detail row. Each value sits behind its localized label:
 * material, order item, ids, stock, quality, state, scanned quantity, receive container, storage
 * container and place. Two child click targets are left for the owning screen to handle.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;

import java.util.List;

/**
 * 已收货 Detail Adapter
 */
public class AlreadyReceiveDetailAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindDetailItem(helper, (CreatePutAwayItem) o);
    }

    public AlreadyReceiveDetailAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Only the order item is guarded, so a null poItem shows as an empty value; other null fields
     * are concatenated as the literal text null, and the scan quantity must be non-null because
     * toString is called on it.
     */
    protected void bindDetailItem(BaseViewHolder helper, CreatePutAwayItem item){

        // Both listeners forward taps on these views to the adapter's item-child click listener,
        // which gets the row position to look up the item.
        helper.setText(R.id.tv_materiel_name, mContext.getString(R.string.mate_name)+item.getMaterialName())
                .setText(R.id.tv_item,mContext.getString(R.string.item)+(item.getPoItem() == null? "" : item.getPoItem().toString()))
                .setText(R.id.tv_materiel_id, mContext.getString(R.string.material_id)+item.getMaterialId())
                .setText(R.id.tv_ext_materiel_id, mContext.getString(R.string.ext_mate_id)+item.getExtMaterialId())
                .setText(R.id.tv_stock_name, mContext.getString(R.string.stock_name)+item.getStockName())
                .setText(R.id.tv_quality, mContext.getString(R.string.material_quality)+":"+item.getMaterialQualityDesc())
                .setText(R.id.tv_state, mContext.getString(R.string.state_material)+":"+item.getStateDesc())
                .setText(R.id.tv_scan_qty, mContext.getString(R.string.qty1)+item.getScanQty().toString())
                .setText(R.id.receive_container_tv,mContext.getString(R.string.s_container)+item.getContainerId())///收货容器
                .setText(R.id.storage_container_tv,mContext.getString(R.string.storage_container)+item.getStorageContainerId())//储位
                .setText(R.id.ware_num_tv,mContext.getString(R.string.ware)+item.getPlaceId())
                .addOnClickListener(R.id.tv_property)
                .addOnClickListener(R.id.modify_ware_tv);
    }
}
