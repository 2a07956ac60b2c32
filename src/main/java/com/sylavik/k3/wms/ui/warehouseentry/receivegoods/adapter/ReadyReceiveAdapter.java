/*
 * Shows one PoItemDto per row. Each field is prefixed with its label string: item number, order
 * ids, material ids and name, part number, stock name, and the needed, ordered, received and
 * scanned quantities formatted by NumberUtils. The needed and scanned labels turn red until the
 * two quantities match, and taps on the batch-number view go to the adapter's child-click
 * listener.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

public class ReadyReceiveAdapter extends BaseQuickAdapter {

    protected void bindPoItem(BaseViewHolder helper, PoItemDto item) {
        helper.setText(R.id.sort_number_tv, mContext.getString(R.string.item) + item.getItem().toString());
        helper.setText(R.id.tv_inware_order, mContext.getString(R.string.inware_order_num1) + item.getPoId());
        helper.setText(R.id.tv_out_order_num, mContext.getString(R.string.inware_out_order) + ": " + item.getCustOrderId());
        helper.setText(R.id.materiel_number_tv, mContext.getString(R.string.material_id) + item.getMaterialId());
        helper.setText(R.id.now_should_receive_tv, mContext.getString(R.string.need_qty) + NumberUtils.formatDecimal(item.getNeedQty()));
        helper.setText(R.id.tv_qty, mContext.getString(R.string.order_qty) + NumberUtils.formatDecimal(item.getQty()));
        helper.setText(R.id.tv_receQty, mContext.getString(R.string.rece_qty) + NumberUtils.formatDecimal(item.getReceQty()));
        helper.setText(R.id.already_scan_tv, mContext.getString(R.string.scan_qty) + NumberUtils.formatDecimal(item.getScanQty()));
        helper.setText(R.id.tv_ext_materiel_id, mContext.getString(R.string.ext_mate_id) + item.getExtMaterialId());
        helper.setText(R.id.meteriel_name_tv, mContext.getString(R.string.mate_name) + item.getMaterialName());
        helper.setText(R.id.tv_receive_pn, mContext.getString(R.string.pn_code) + item.getPn());
        // Registers the batch-number view for child clicks, so the list owner's item-child-click
        // listener receives taps on it along with this row's position.
        helper.setText(R.id.stock_tv, mContext.getString(R.string.stock_name) + item.getStockName())
                .addOnClickListener(R.id.batch_number_tv);

        // Both labels turn red when either quantity is null or compareTo finds them unequal, for
        // example needed 5 and scanned 3; only equal values such as 5 and 5 turn them white. The
        // else branch matters because recycled views keep the last color set.
        if (item.getNeedQty() == null || item.getScanQty() == null || item.getNeedQty().compareTo(item.getScanQty()) != 0) {
            helper.setTextColor(R.id.now_should_receive_tv, mContext.getResources().getColor(R.color.red));
            helper.setTextColor(R.id.already_scan_tv, mContext.getResources().getColor(R.color.red));
        } else {
            helper.setTextColor(R.id.now_should_receive_tv, mContext.getResources().getColor(R.color.white_text_color));
            helper.setTextColor(R.id.already_scan_tv, mContext.getResources().getColor(R.color.white_text_color));
        }

    }

    public ReadyReceiveAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw, so every element of its data must be a PoItemDto, or this cast
        // throws ClassCastException.
        bindPoItem(helper, (PoItemDto) item);
    }
}
