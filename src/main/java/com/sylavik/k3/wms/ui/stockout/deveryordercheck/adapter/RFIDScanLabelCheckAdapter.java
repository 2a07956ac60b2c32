/*
 * Shows RFID tag checking progress per customer/material group. For each RFIDScanLabelCheckDto it
 * shows the material name, a quantity, the quantity to check and the quantity already checked.
 * BaseQuickAdapter calls convert per row, which passes the work to the overridable bindItem.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.RFIDScanLabelCheckDto;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

/**
 * 展示交付单根据客户代码+物料编码分组后的校验信息
 * 用于RFID扫描RFID标签
 */
public class RFIDScanLabelCheckAdapter extends BaseQuickAdapter<RFIDScanLabelCheckDto, BaseViewHolder> {

    public RFIDScanLabelCheckAdapter(int layoutResId, @Nullable List<RFIDScanLabelCheckDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RFIDScanLabelCheckDto item) {
        bindItem(helper, item);
    }

    /**
     * 绑定item
     */
    protected void bindItem(BaseViewHolder helper, RFIDScanLabelCheckDto dto) {
        helper.setText(R.id.tv_material_name, mContext.getString(R.string.materiel_name) + "  " + dto.getMaterialName());
        // The plain quantity and the two check counts all go through NumberUtils.formatDecimal,
        // and each is labelled with its own localized string.
        helper.setText(R.id.tv_num, mContext.getString(R.string.num) + "  " + NumberUtils.formatDecimal(dto.getNum()));
        helper.setText(R.id.tv_should_check, mContext.getString(R.string.fhdfh_should_check) + "  " + NumberUtils.formatDecimal(dto.getShouldCheckNum()));
        helper.setText(R.id.tv_already_check, mContext.getString(R.string.fhdfh_already_check) + "  " + NumberUtils.formatDecimal(dto.getAlreadyCheckNum()));
    }
}
