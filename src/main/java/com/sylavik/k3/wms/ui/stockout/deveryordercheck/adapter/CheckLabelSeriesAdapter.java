/*
 * Shows each tag code string as-is on a card for multi-code recognition. Long-clicks on the card
 * are forwarded through the adapter's child long-click listener.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;

import java.util.List;

/**
 * 展示label码list,用于多码识别
 */
public class CheckLabelSeriesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CheckLabelSeriesAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }

    /**
     * 绑定item
     *
     * @param helper 视图元素
     * @param tag    待解析的tag码
     */
    protected void bindItem(BaseViewHolder helper, String tag) {
        helper.setText(R.id.tv_item_tag, tag);
        // Without this registration, the host's child long-click listener would get no events from
        // card_view.
        helper.addOnLongClickListener(R.id.card_view);
    }
}
