/*
 * Lists container ids as rows numbered from one, with labels taken from string resources. The base
 * class holds the data list and supports dragging items. convert hands each row to
 * bindContainerId, which a subclass can override to change the binding.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;

import java.util.List;

public class ContainerIdRvAdapter extends BaseItemDraggableAdapter<String,BaseViewHolder> {
    public ContainerIdRvAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindContainerId(helper,item);
    }

    /**
     *
     * 方法描述：绑容器号数据
     *
     */
    protected void bindContainerId(BaseViewHolder helper, String item){
        // The number is layout position plus one, e.g. position 2 shows the item label followed by
        // "3".
        helper.setText(R.id.tv_index,mContext.getString(R.string.item)+ String.valueOf(helper.getLayoutPosition() + 1))
        .setText(R.id.container_id_tv,mContext.getString(R.string.container_id_1)+item);
    }
}
