/*
 * Fills one row of a receiving-line list from a RecePoItemDto: the list library calls convert for
 * each visible row, and convert hands off to bindStockLine so that a subclass can replace the
 * binding alone.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.RecePoItemDto;

import java.util.List;

public class ChooseStockLineAdapter extends BaseQuickAdapter<RecePoItemDto, BaseViewHolder> {

    /**
     * layoutResId must name a layout that contains each view id written in bindStockLine, because
     * every setText call looks up its view by id.
     */
    public ChooseStockLineAdapter(int layoutResId, List<RecePoItemDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecePoItemDto item) {
        bindStockLine(helper,item);
    }

    /**
     * Each label is a fixed prefix joined to the raw getter value with string concatenation, so a
     * null field shows as the text "null" after its prefix.
     */
    protected void bindStockLine(BaseViewHolder helper, RecePoItemDto item){
        helper.setText(R.id.tv_order_id,"入库单号: "+item.getOrderId());
        helper.setText(R.id.tv_out_order_id,"外部单据号: "+item.getCustOrderId());
        helper.setText(R.id.tv_line_num,"行号: ");
        helper.setText(R.id.tv_material_code,"物料编码: "+item.getMaterialId());
        helper.setText(R.id.tv_out_material_code,"外部物料号: "+item.getExtMaterialId());
        helper.setText(R.id.tv_material_name,"物料名称: "+item.getMaterialName());
        helper.setText(R.id.tv_order_count,"已收数量: "+item.getReceQty());
        helper.setText(R.id.tv_trans_order_num,"运单号: "+item.getWaybillNum());
        helper.setText(R.id.tv_order_type,"单据类型: ");
    }
}
