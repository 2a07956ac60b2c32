/*
 * Binds each MaterialInfo in a stock-taking detail list to a row of labelled lines, each built
 * from a localized label, a full-width colon and the value. BaseQuickAdapter calls convert once
 * per item, and convert hands the work to bindDetail, which is protected so a subclass may replace
 * the binding.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.MaterialInfo;

import java.util.List;

/**
 * @describe: 盘点明细adapter
 */
public class StockTakeDetailAdapter extends BaseQuickAdapter<MaterialInfo, BaseViewHolder> {

  public StockTakeDetailAdapter(@LayoutRes int layoutResId,
      @Nullable List<MaterialInfo> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, MaterialInfo item) {
    bindDetail(helper, item);
  }

  /**
   * 盘点明细
   *
   * @param helper BaseViewHolder
   * @param item   MaterialInfo
   */
  protected void bindDetail(BaseViewHolder helper, MaterialInfo item) {
    // Null or empty place and container ids become an empty string instead of the text "null". The
    // material id and quantity lines are always visible. The setGone calls below show the place,
    // container, customer code, name and stock lines only when their value is non-empty and hide
    // them otherwise, so an unguarded null such as a missing name never appears on screen as text.
    helper.setText(R.id.ware_tv, mContext.getString(R.string.ware) + "："
        + (TextUtils.isEmpty(item.getPlaceId()) ? "" : item.getPlaceId()))
        .setText(R.id.container_tv, mContext.getString(R.string.container) + "："
            + (TextUtils.isEmpty(item.getContainerId()) ? "" : item.getContainerId()))
        .setText(R.id.materiel_id_tv, mContext.getString(R.string.material_id) + "："
            + (TextUtils.isEmpty(item.getMaterialId()) ? "" : item.getMaterialId()))
        .setText(R.id.num_tv, mContext.getString(R.string.num) + "：" + item.getInventoryQty())
        .setText(R.id.order_good_code_tv, mContext.getString(R.string.order_good_code) + "："
            + item.getExtMaterialId())
        .setText(R.id.materiel_name_tv,
            mContext.getString(R.string.materiel_name) + "：" + item.getMaterialName())
        .setText(R.id.stock_tv, mContext.getString(R.string.stock) + "：" + item.getStockId())

        .setGone(R.id.ware_tv, !TextUtils.isEmpty(item.getPlaceId()))
        .setGone(R.id.container_tv, !TextUtils.isEmpty(item.getContainerId()))
        .setGone(R.id.order_good_code_tv, !TextUtils.isEmpty(item.getExtMaterialId()))
        .setGone(R.id.materiel_name_tv, !TextUtils.isEmpty(item.getMaterialName()))
        .setGone(R.id.stock_tv, !TextUtils.isEmpty(item.getStockId()))
    ;
  }
}
