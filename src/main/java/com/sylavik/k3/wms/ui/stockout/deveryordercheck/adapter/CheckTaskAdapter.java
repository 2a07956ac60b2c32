/*
 * Lists merge-order check tasks, one card per QueryMergetagDto, showing the merge tag and the
 * external order numbers.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.QueryMergetagDto;

/**
 * 交付单校验任务列表适配器
 */
public class CheckTaskAdapter extends BaseQuickAdapter<QueryMergetagDto, BaseViewHolder> {

    /**
     * Takes no initial data, so rows appear only after data is given to the adapter later.
     */
    public CheckTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryMergetagDto item) {
        bindItem(helper, item);

    }

    /**
     * 绑定item
     *
     * @param helper 视图元素
     * @param dto    交付单校验任务bean对象
     */
    protected void bindItem(BaseViewHolder helper, QueryMergetagDto dto) {
        helper.setText(R.id.tv_check_num, "合单号：" + dto.getMergetag());
        // The order-id list is joined onto the label using its own string form, with no formatting
        // here.
        helper.setText(R.id.tv_out_order_id, "外部单据号：" + dto.getCustOrderIdList());
    }
}
