/*
 * Lists the materials found in one box that belong to different customer/material entries, showing
 * the customer name and material name for each BaCustMaterPNDto.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.BaCustMaterPNDto;

import java.util.List;

/**
 * 同箱不同物料展示适配器
 */
public class CheckMultiMaterialAdapter extends BaseQuickAdapter<BaCustMaterPNDto, BaseViewHolder> {

    public CheckMultiMaterialAdapter(int layoutResId, @Nullable List<BaCustMaterPNDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaCustMaterPNDto item) {
        bindItem(helper, item);
    }

    /**
     * 绑定item
     */
    protected void bindItem(BaseViewHolder helper, BaCustMaterPNDto dto) {
        // BaseViewHolder.setText returns the holder, which lets both fields be set in one chained
        // call.
        helper.setText(R.id.tv_cust_name, dto.getCustName())
                .setText(R.id.tv_material_name, dto.getMaterialName());
    }
}
