/*
 * Binds each container on the received-goods list to one draggable row, showing its area,
 * container id and item count, each behind a localized label. It registers the copy icon as a
 * child click, so the screen that owns the adapter, not the adapter, handles copying.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;

import java.util.List;

/**
 * 已收货 Adapter
 */
public class AlreadyReceiveAdapter extends BaseItemDraggableAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Items must be ContainerDto; any other type throws ClassCastException at this cast.
        bindContainerItem(holder, (ContainerDto) o);
    }

    public AlreadyReceiveAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindContainerItem(BaseViewHolder helper, ContainerDto item){

        // The count must be non-null, because toString is called on it.
        helper.setText(R.id.tv_area, mContext.getString(R.string.area_id)+item.getArea())
                .setText(R.id.tv_storage_container,mContext.getString(R.string.s_container)+item.getContainerId())
                .setText(R.id.tv_count,mContext.getString(R.string.pallent_qty)+item.getItmeCount().toString())
                .addOnClickListener(R.id.iv_copy);

    }
}
