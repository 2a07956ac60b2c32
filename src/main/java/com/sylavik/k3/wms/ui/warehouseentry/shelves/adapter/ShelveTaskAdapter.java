/*
 * Shows each pending putaway task as a row with its putaway id and a delete icon. convert passes
 * each row to bindTask. The icon is registered as a child click, so the code that set the
 * adapter's child-click listener handles the tap.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelveTaskDto;

/**
 * 类描述：待上架adapter
 *
 */
public class ShelveTaskAdapter extends BaseQuickAdapter<ShelveTaskDto,BaseViewHolder> {

    public ShelveTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShelveTaskDto item) {
        bindTask(helper,item);
    }


    /**
     *
     * 方法描述：待上架绑数据
     *
     */
    protected void bindTask(BaseViewHolder helper, ShelveTaskDto item){
        helper.setText(R.id.tv_shelve_task_num,item.getPutawayId());
        // This call only routes taps on iv_delete to the child-click listener; this class removes
        // nothing itself.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
