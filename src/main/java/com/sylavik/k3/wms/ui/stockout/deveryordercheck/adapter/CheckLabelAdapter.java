/*
 * Shows each scanned group of tags as one card, for recognizing several codes at once. Each row is
 * a list of ScannedTagItem joined into multi-line text, and a long-click on the card is reported
 * through the adapter's child long-click listener.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.ScannedTagItem;

import java.util.List;

/**
 * 展示label码list,用于多码识别
 */
public class CheckLabelAdapter extends BaseQuickAdapter<List<ScannedTagItem>, BaseViewHolder> {

    public CheckLabelAdapter(int layoutResId, @Nullable List<List<ScannedTagItem>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<ScannedTagItem> item) {
        bindItem(helper, item);

    }

    /**
     * 绑定item
     *
     * @param helper 视图元素
     * @param items  待解析的list
     */
    protected void bindItem(BaseViewHolder helper, List<ScannedTagItem> items) {
        // Starts empty, so a group with no tags shows blank text.
        String tags = "";
        for (int i = 0; i < items.size(); i++) {
            ScannedTagItem item = items.get(i);
            // The last tag gets no trailing newline, so two tags give "descA: codeA\ndescB: codeB"
            // with nothing after codeB.
            if (i == items.size() - 1) {
                tags += item.getTagDesc() + ": " + item.getTagCode();
            } else {
                tags += item.getTagDesc() + ": " + item.getTagCode() + "\n";
            }
        }
        helper.setText(R.id.tv_item_tag, tags);
        // Registers card_view for child long-clicks, so the host screen can act on the whole
        // group, for example to remove it.
        helper.addOnLongClickListener(R.id.card_view);
    }
}
