/*
 * Binds each material to a pick-list row with its name, number and customer name.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;

import java.util.List;

public class ChooseMaterialAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindMaterial(helper,(MaterialDto) o);
    }

    public ChooseMaterialAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindMaterial(BaseViewHolder helper, MaterialDto item){

        helper.setText(R.id.meteriel_name_tv, mContext.getString(R.string.materiel_name)+item.getMaterialName());
        helper.setText(R.id.materiel_number_tv, mContext.getString(R.string.material_id)+item.getMaterialId());
        // The batch number view gets no text here. It is only registered as a child click target,
        // so the screen's item-child listener decides what a tap does, using the row position to
        // find the material.
        helper.setText(R.id.factory_name_tv, mContext.getString(R.string.factory)+item.getCustName())
                .addOnClickListener(R.id.batch_number_tv);
    }
}
