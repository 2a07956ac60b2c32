/*
 * Shows one card per CheckMaterialDto in box-label and PN-code checking, with the material name,
 * the quantity still to check, the quantity already checked and the quantity from the current
 * scan. BaseQuickAdapter calls convert for each visible row, and convert hands the work to
 * bindItem so a subclass can change the binding alone. Each text is a localized label, two spaces,
 * then the value.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckMaterialDto;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

/**
 * 展示交付单根据客户代码+物料编码分组后的校验信息
 * 用于正常时的箱码校验和PN码校验
 */
public class BoxLabelCheckAdapter extends BaseQuickAdapter<CheckMaterialDto, BaseViewHolder> {

    public BoxLabelCheckAdapter(int layoutResId, @Nullable List<CheckMaterialDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckMaterialDto item) {
        // All binding happens in bindItem, so overriding it changes every row without touching
        // convert.
        bindItem(helper, item);
    }

    /**
     * 绑定item
     */
    protected void bindItem(BaseViewHolder helper, CheckMaterialDto dto) {
        helper.setText(R.id.tv_material_name, mContext.getString(R.string.materiel_name) + "  " + dto.getMaterialName());
        // The "should check" line shows getLackQty, the outstanding amount, rather than a total.
        // All three quantities go through NumberUtils.formatDecimal before display.
        helper.setText(R.id.tv_should_check, mContext.getString(R.string.fhdfh_should_check) + "  " + NumberUtils.formatDecimal(dto.getLackQty()));
        helper.setText(R.id.tv_already_check, mContext.getString(R.string.fhdfh_already_check) + "  " + NumberUtils.formatDecimal(dto.getCheckQty()));
        helper.setText(R.id.tv_this_scan, mContext.getString(R.string.this_scan) + "  " + NumberUtils.formatDecimal(dto.getScanQty()));
    }
}
