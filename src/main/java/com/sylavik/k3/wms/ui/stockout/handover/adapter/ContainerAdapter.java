/*
 * Shows each ContainerStatus as one draggable row of text, whose colours mark whether its status
 * flag is set.
 */
package com.sylavik.k3.wms.ui.stockout.handover.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.ContainerStatus;

import java.util.List;

public class ContainerAdapter extends BaseItemDraggableAdapter<ContainerStatus, BaseViewHolder> {
    public ContainerAdapter(int layoutResId, List<ContainerStatus> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContainerStatus item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ContainerStatus item) {
        // A set status gives light grey text on blue, and a clear one gives dark grey text on
        // light grey. The text is a fixed string resource followed by item.toString(), so the row
        // shows whatever ContainerStatus returns from toString.
        holder.setTextColor(R.id.tv_container_id, item.isStatus() ? mContext.getResources().getColor(R.color.grey_50) : mContext.getResources().getColor(R.color.grey_900))
                .setBackgroundColor(R.id.tv_container_id, item.isStatus() ? mContext.getResources().getColor(R.color.bule) : mContext.getResources().getColor(R.color.grey_50))
                .setText(R.id.tv_container_id, mContext.getString(R.string.container_id_1) + item.toString());
    }
}
