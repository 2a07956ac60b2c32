/*
 * Binds purchase-order line rows in the batch-receive material list, showing labelled identifiers
 * and formatted quantities and wiring child clicks for selection, quantity editing and property
 * editing.
 */
package com.sylavik.k3.wms.ui.warehouseentry.batchreceive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

public class BatchReceiveMaterialAdapter extends BaseQuickAdapter<PoItemDto, BaseViewHolder> {


    public BatchReceiveMaterialAdapter(int layoutResId, List<PoItemDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoItemDto item) {
        bindMaterial(helper, item);
    }

    protected void bindMaterial(BaseViewHolder helper, PoItemDto item) {
        // Labels are joined straight onto the values; only the out-order label adds its own ": "
        // separator.
        helper.setText(R.id.tv_line_num, mContext.getString(R.string.item) + item.getLineNum());
        helper.setText(R.id.tv_in_ware_order, mContext.getString(R.string.inware_order_num1) + item.getPoId());
        helper.setText(R.id.tv_out_order_num, mContext.getString(R.string.inware_out_order) + ": " + item.getCustOrderId());
        helper.setText(R.id.tv_material_name, mContext.getString(R.string.mate_name) + item.getMaterialName());
        helper.setText(R.id.tv_material_id, mContext.getString(R.string.material_id) + item.getMaterialId());
        helper.setText(R.id.tv_out_order_id, mContext.getString(R.string.ext_mate_id) + item.getExtMaterialId());
        // Order, pending and scanned quantities all go through NumberUtils.formatDecimal; num_tv
        // shows the scanned quantity with no label.
        helper.setText(R.id.tv_order_num, mContext.getString(R.string.order_num3) + NumberUtils.formatDecimal(item.getQty()));
        helper.setText(R.id.tv_ready_receive_num, mContext.getString(R.string.ready_receive_num) + NumberUtils.formatDecimal(item.getNeedQty()));
        helper.setText(R.id.num_tv, NumberUtils.formatDecimal(item.getScanQty()));
        // Exactly one of the two check icons is visible, driven by isChoosed.
        helper.setGone(R.id.iv_choosed, item.isChoosed());
        helper.setGone(R.id.iv_no_choosed, !item.isChoosed());
        // These child clicks reach the adapter's OnItemChildClickListener, which tells them apart
        // by view id.
        helper.addOnClickListener(R.id.ll_choosed);
        helper.addOnClickListener(R.id.iv_modify_num);
        helper.addOnClickListener(R.id.btn_edit_property);
    }
}
