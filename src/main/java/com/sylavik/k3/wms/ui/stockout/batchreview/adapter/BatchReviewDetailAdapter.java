/*
 * Binds one outbound line item per row: labelled text for the material fields and stock, a
 * checked-versus-total quantity pair, and click hooks on the batch number, the watch-label field
 * and both selection icons, which the host list receives through BaseQuickAdapter's child-click
 * mechanism. Visibility of the unfinished marker and of the selection toggle comes from whether
 * the check quantity has reached the total and from two boolean flags on the item.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.DoItem;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

/**
 * 单据详情适配器
 */

public class BatchReviewDetailAdapter extends BaseQuickAdapter<DoItem, BaseViewHolder> {
    public BatchReviewDetailAdapter(int layoutResId, List<DoItem> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, DoItem item) {
        // All binding lives in bindItem, which is protected, so a subclass can override or reuse
        // it.
        bindItem(helper, item);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindItem(BaseViewHolder holder, DoItem item) {
        holder.setText(R.id.meteriel_name_tv, mContext.getString(R.string.mate_name) + item.getMaterialName());
        holder.setText(R.id.tv_material_id, mContext.getString(R.string.material_id) + item.getMaterialId());
        holder.setText(R.id.tv_ext_materiel_id, mContext.getString(R.string.ext_mate_id) + item.getExtMaterialId());
        holder.setText(R.id.tv_material_quality, mContext.getString(R.string.quality_properties)+":" + item.getMaterialQuality());
        holder.setText(R.id.tv_material_status, mContext.getString(R.string.state_material)+":" + item.getMaterialStatus());
        holder.setText(R.id.tv_stock, mContext.getString(R.string.stock)+":" + item.getStockName());
        // Progress is shown as the check quantity before the slash and the total quantity after
        // it.
        holder.setText(R.id.tv_check_num, NumberUtils.formatDecimal(item.getCheckQty()) + " / " + NumberUtils.formatDecimal(item.getQty()));
        holder.addOnClickListener(R.id.tv_batch_number);
        holder.addOnClickListener(R.id.tv_watch_label);

        holder.addOnClickListener(R.id.iv_choosed);
        holder.addOnClickListener(R.id.iv_no_choosed);
        // A line counts as complete only when both quantities are non-null and compare equal. For
        // example, 5 against 5 hides tv_no_finish, because setGone with false means GONE. A check
        // quantity of 3 against 5, or any null quantity, keeps the marker visible.
        if (item.getQty() != null && item.getCheckQty() != null && item.getCheckQty().compareTo(item.getQty()) == 0) {
            holder.setGone(R.id.tv_no_finish, false);
        } else {
            holder.setVisible(R.id.tv_no_finish, true);
        }
        // Exactly one of the two icons is shown: the chosen icon when the item is chosen, the
        // other icon otherwise.
        if (item.isChoosed()){
            holder.setGone(R.id.iv_choosed, true);
            holder.setGone(R.id.iv_no_choosed, false);
        }else {
            holder.setGone(R.id.iv_choosed, false);
            holder.setGone(R.id.iv_no_choosed, true);
        }
        // The selection row appears only for flagged items that are not yet complete; in every
        // other case it is removed from the layout.
        if (item.isTagNoStorageFlag()){
            if (item.getQty() != null && item.getCheckQty() != null && item.getCheckQty().compareTo(item.getQty()) == 0) {
                holder.setGone(R.id.ll_choose, false);
                // Binding writes back into the model here: a finished line is forced to unchosen,
                // so a hidden selection cannot stay set.
                item.setChoosed(false);
            }else {
                holder.setVisible(R.id.ll_choose, true);
            }
        }else {
            holder.setGone(R.id.ll_choose, false);
        }


    }
}
