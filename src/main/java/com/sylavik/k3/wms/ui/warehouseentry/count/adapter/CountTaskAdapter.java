/*
 * Shows each check id string as one RecyclerView row whose text is the localized task number
 * label, a colon and the id.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;

import java.util.List;

/**
 * 扫描指令码页面的适配器
 *
 */
public class CountTaskAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CountTaskAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        bindTaskNum(baseViewHolder,s);
    }

    //任务指令码
    protected void bindTaskNum(BaseViewHolder baseViewHolder,String s) {
        // For the id A1, the text is the qd_task_num string followed by :A1.
        baseViewHolder.setText(R.id.tv_count_task_num, mContext.getString(R.string.qd_task_num)+":"+s);
    }
}
