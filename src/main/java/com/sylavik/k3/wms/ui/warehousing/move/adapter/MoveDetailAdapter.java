/*
 * Binds each MoveItemDto of a draggable list to one row, filling five text views with a localized
 * caption followed by the source container, source place, material name, material id and quantity.
 */
package com.sylavik.k3.wms.ui.warehousing.move.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveItemDto;

import java.util.List;

public class MoveDetailAdapter extends BaseItemDraggableAdapter<MoveItemDto, BaseViewHolder> {

    public MoveDetailAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoveItemDto item) {
        bindItem(helper, item);
    }

    /**
     * The first two captions get a ":" before the value, while the other three put the value
     * straight after the resource text.
     */
    protected void bindItem(BaseViewHolder helper, final MoveItemDto data) {
        helper.setText(R.id.tv_source_container, mContext.getString(R.string.source_container) + ":" + data.getSourceContainerId());
        helper.setText(R.id.tv_source_ware, mContext.getString(R.string.source_ware) + ":" + data.getSourcePlaceId());
        helper.setText(R.id.tv_material_name, mContext.getString(R.string.mate_name) + data.getMaterialName());
        helper.setText(R.id.tv_material_id, mContext.getString(R.string.material_id) + data.getMaterialId());
        helper.setText(R.id.tv_move_num, mContext.getString(R.string.yd_move_num) + data.getQty());
    }
}
