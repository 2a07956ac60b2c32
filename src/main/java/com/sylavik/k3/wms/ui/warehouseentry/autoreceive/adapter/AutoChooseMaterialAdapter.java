/*
 * Fills each row of a material-choosing list with the material name, material id and customer
 * name, each after its localized label. The batch-number view is registered for child clicks, so
 * the hosting screen learns which row was tapped through the adapter's child-click listener.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;

import java.util.List;

/**
 * 自动收货选择物料适配器
 */

public class AutoChooseMaterialAdapter extends BaseQuickAdapter<MaterialDto, BaseViewHolder> {
    public AutoChooseMaterialAdapter(int layoutResId, List<MaterialDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialDto item) {
        helper.setText(R.id.meteriel_name_tv, mContext.getString(R.string.materiel_name) + item.getMaterialName());
        helper.setText(R.id.materiel_number_tv, mContext.getString(R.string.material_id) + item.getMaterialId());
        helper.setText(R.id.factory_name_tv, mContext.getString(R.string.factory) + item.getCustName())
                .addOnClickListener(R.id.batch_number_tv);
    }
}
