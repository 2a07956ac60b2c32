/*
 * Binds each scanned material to a box-label receive row. The row shows its name, id, external id,
 * quantity still to receive and custom material number, each behind a localized label and two
 * spaces.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

public class BoxLabelReceiveAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object o) {

        bindBoxLabel(helper, (MaterialDto) o);
    }

    public BoxLabelReceiveAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindBoxLabel(BaseViewHolder helper, MaterialDto item) {

        helper.setText(R.id.tv_material_name, mContext.getString(R.string.materiel_name)+"  "+item.getMaterialName());
        helper.setText(R.id.tv_material_id, mContext.getString(R.string.material_id)+"  "+item.getMaterialId());
        helper.setText(R.id.tv_out_material_id, mContext.getString(R.string.materiel_name_ext)+"  "+item.getExtMaterialId());
        // Only the waiting quantity goes through NumberUtils.formatDecimal; the other values are
        // appended as they are, so null ones read as null.
        helper.setText(R.id.tv_wait_receive, mContext.getString(R.string.wait_receive_num)+"  "+ NumberUtils.formatDecimal(item.getWaitReceive()));
        helper.setText(R.id.tv_this_scan, mContext.getString(R.string.this_scan)+"  "+item.getCustMaterNum());
    }

}
