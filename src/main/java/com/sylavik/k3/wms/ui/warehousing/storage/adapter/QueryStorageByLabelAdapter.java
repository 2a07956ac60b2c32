/*
 * Binds each QueryStockByLabelItem from a label stock query into one row of eight labelled text
 * fields, and makes two child views clickable. Labels are joined to values with a full-width
 * colon. The clicks are not handled here: the owning screen receives them through its item-child
 * click listener and tells them apart by view id.
 */
package com.sylavik.k3.wms.ui.warehousing.storage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.QueryStockByLabelItem;

import java.util.List;

public class QueryStorageByLabelAdapter extends BaseQuickAdapter<QueryStockByLabelItem,BaseViewHolder> {

    public QueryStorageByLabelAdapter(int layoutResId, @Nullable List<QueryStockByLabelItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryStockByLabelItem item) {
       bindLabel(helper,item);
    }

    /**
     * The addOnClickListener calls at the end of the chain are what let onItemChildClick fire for
     * the view-label and batch text views; a view id left off the chain produces no callback.
     */
    protected void bindLabel(BaseViewHolder helper, QueryStockByLabelItem item){
        helper.setText(R.id.tv_material_name , mContext.getString(R.string.scan_material_material_name)+"："+item.getMaterialName())
                .setText(R.id.tv_material_id,mContext.getString(R.string.materiel_id)+"："+item.getMaterialId())
                .setText(R.id.tv_ext_materiel_id ,mContext.getString(R.string.pick_material_code)+"："+item.getExtMaterialId())
                .setText(R.id.tv_ware,mContext.getString(R.string.ware)+"："+item.getPlaceId())
                .setText(R.id.tv_container,mContext.getString(R.string.container)+"："+item.getContainerId())
                .setText(R.id.tv_material_quality,mContext.getString(R.string.quality_properties)+"："+item.getMaterialQuality())
                .setText(R.id.tv_material_status,mContext.getString(R.string.state_material)+"："+item.getStatus())
                .setText(R.id.tv_stock,mContext.getString(R.string.stock)+"："+item.getStockName())
                .addOnClickListener(R.id.tv_watch_label)
                .addOnClickListener(R.id.tv_batch_number)
        ;
    }
}
