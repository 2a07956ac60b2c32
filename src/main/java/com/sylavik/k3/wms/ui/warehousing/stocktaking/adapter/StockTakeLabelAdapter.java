/*
 * Shows each scanned tag code as one row of the stock-taking label list; the adapter only binds
 * the text and registers child listeners, leaving any action to the host.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.ScannedTagItem;

import java.util.List;

/**
 * @describe: 盘点单标签分支
 */
public class StockTakeLabelAdapter extends BaseQuickAdapter<ScannedTagItem, BaseViewHolder> {

  public StockTakeLabelAdapter(@LayoutRes int layoutResId, @Nullable List<ScannedTagItem> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ScannedTagItem item) {
    bindTag(helper, item);
  }

  /**
   * 标签分支
   *
   * @param helper BaseViewHolder
   * @param item   ScannedTagItem
   */
  protected void bindTag(BaseViewHolder helper, ScannedTagItem item) {
    helper.setText(R.id.tv_item_tag, item.getTagCode());
    // The card's long press and the delete icon's tap arrive through the adapter's item-child
    // long-click and item-child click listeners, which the host must set to act on them.
    helper.addOnLongClickListener(R.id.card_view)
        .addOnClickListener(R.id.item_tag_delete);
  }
}
