/*
 * Renders one line of an outbound order inside the nested list that DoListAdapter builds: material
 * id, external material id, name and quantity, each prefixed by its label string.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchReviewOutItemDto;

import java.util.List;

/**
 * do单详情列表
 */
public class DoListItemAdapter extends BaseQuickAdapter<BatchReviewOutItemDto, BaseViewHolder> {

    public DoListItemAdapter(int layoutResId, List<BatchReviewOutItemDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchReviewOutItemDto item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, BatchReviewOutItemDto item) {
        // setText returns the holder, which allows the chain. The quantity must be non-null,
        // because toString is called on it directly. The other fields go through concatenation and
        // print "null" instead.
        holder.setText(R.id.tv_materialId, mContext.getString(R.string.material_id) + item.getMaterialId())
                .setText(R.id.tv_out_materialName, mContext.getString(R.string.ext_mate_id) + item.getExtMaterialId())
                .setText(R.id.tv_materialName, mContext.getString(R.string.mate_name) + item.getMaterialName())
                .setText(R.id.tv_qty, mContext.getString(R.string.nun) + item.getQty().toString());

    }
}
