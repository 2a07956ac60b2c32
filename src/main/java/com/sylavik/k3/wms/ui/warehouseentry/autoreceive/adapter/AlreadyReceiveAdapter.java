/*
 * Binds received container entries to the rows of a list whose items can be dragged, using the
 * drag support this adapter inherits. Each row hides the count view and shows the container id and
 * its item count, each after a localized label. Taps on the copy icon reach the host through the
 * adapter's child-click listener.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.NoOrderContainerItem;

import java.util.List;

public class AlreadyReceiveAdapter extends BaseItemDraggableAdapter<NoOrderContainerItem, BaseViewHolder> {
    public AlreadyReceiveAdapter(int layoutResId, List<NoOrderContainerItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoOrderContainerItem item) {
        helper.setVisible(R.id.tv_count, false)
                .setText(R.id.tv_area, mContext.getString(R.string.s_container) + item.getContainerId())
                .setText(R.id.tv_storage_container, mContext.getString(R.string.pallent_qty) + item.getItmeCount().toString())
                .addOnClickListener(R.id.iv_copy);
    }

}
