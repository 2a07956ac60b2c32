/*
 * Shows each stock-taking input entry as a row of labelled fields: place, container, material id,
 * quantity, customer material id, material name and stock id. It extends the library's draggable
 * adapter, so its rows can be dragged or swiped once the owning screen turns that on. convert
 * hands off to bindItem.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.WmIoSubtaskItemForInputDto;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

public class AlreadyStockTakingAdapter extends BaseItemDraggableAdapter<WmIoSubtaskItemForInputDto, BaseViewHolder> {


    public AlreadyStockTakingAdapter(int layoutResId, List<WmIoSubtaskItemForInputDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WmIoSubtaskItemForInputDto item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, WmIoSubtaskItemForInputDto item) {
        // Labels end in a full-width colon. Place, container and material id print an empty string
        // when null or empty. The setGone calls pass true to show a view, so the place, container,
        // customer material id, name and stock rows are hidden when their value is null or empty.
        // The material id and quantity rows always show.
        helper.setText(R.id.ware_tv, mContext.getString(R.string.ware) + "：" + (TextUtils.isEmpty(item.getPlaceId()) ? "" : item.getPlaceId()))
                .setText(R.id.container_tv, mContext.getString(R.string.container) + "：" + (TextUtils.isEmpty(item.getContainerId()) ? "" : item.getContainerId()))
                .setText(R.id.materiel_id_tv, mContext.getString(R.string.material_id) + "：" + (TextUtils.isEmpty(item.getMaterialId()) ? "" : item.getMaterialId()))
                .setText(R.id.num_tv, mContext.getString(R.string.num) + "：" + NumberUtils.formatDecimal(item.getIoqty()))
                .setText(R.id.order_good_code_tv, mContext.getString(R.string.order_good_code) + "：" + item.getCustMaterialId())
                .setText(R.id.materiel_name_tv, mContext.getString(R.string.materiel_name) + "：" + item.getMaterialName())
                .setText(R.id.stock_tv, mContext.getString(R.string.stock) + "：" + item.getStockId())
                .setGone(R.id.ware_tv, !TextUtils.isEmpty(item.getPlaceId()))
                .setGone(R.id.container_tv, !TextUtils.isEmpty(item.getContainerId()))
                .setGone(R.id.order_good_code_tv, !TextUtils.isEmpty(item.getCustMaterialId()))
                .setGone(R.id.materiel_name_tv, !TextUtils.isEmpty(item.getMaterialName()))
                .setGone(R.id.stock_tv, !TextUtils.isEmpty(item.getStockId()));
    }


}
