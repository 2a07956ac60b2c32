/*
 * Binds each string item, a container number, into the tv_shelve_container_num text view of rows
 * built from the layout passed to the constructor. Subclasses can override bindContainerNum to
 * fill the row differently.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelvescontainer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;

public class ShelveContainerListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShelveContainerListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindContainerNum(helper,item);

    }

    /**
     * 展示容器号
     */
    protected void bindContainerNum(BaseViewHolder helper, String item){
        helper.setText(R.id.tv_shelve_container_num,item);
    }
}
