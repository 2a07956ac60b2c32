/*
 * Binds item detail rows that show four quantities, the material name and the external material
 * id, with any null quantity shown as "0". The row controls depend on the item. The edit button
 * shows only while mqty is null or zero, two quantity rows hide on the item's first entry, and
 * clicks on the edit button and the prop text reach the adapter's child-click listener.
 */
package com.sylavik.k3.wms.ui.stockout.tooffconfirm.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.WmDoItemDetail;

import java.math.BigDecimal;
import java.util.List;

public class PallentsAdapter extends BaseQuickAdapter<WmDoItemDetail, BaseViewHolder> {

    public PallentsAdapter(int layoutResId, List<WmDoItemDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WmDoItemDetail item) {
        helper.setText(R.id.tv_mqty, item.getMqty() == null ? "0" : item.getMqty().toString())
                .setText(R.id.tv_aqty, item.getAqty() == null ? "0" : item.getAqty().toString())
                .setText(R.id.tv_qty, item.getQty() == null ? "0" : item.getQty().toString())
                .setText(R.id.tv_maqty, item.getMdqty() == null ? "0" : item.getMdqty().toString())
                .setText(R.id.tv_material, item.getMaterialName())
                .setText(R.id.tv_material_ext, item.getExtMaterialId())
                .setGone(R.id.bt_edit, !isEmptyQty(item.getMqty()))
                .setGone(R.id.ll_aqty,  item.isFirstEnter())
                .setGone(R.id.ll_mqty, item.isFirstEnter())
                .addOnClickListener(R.id.bt_edit)
                .addOnClickListener(R.id.tv_prop);

        // setFlags replaces every paint flag, which clears anti-aliasing, so anti-aliasing is
        // switched back on right after.
        TextView textView = helper.getView(R.id.tv_prop);
        TextPaint paint = textView.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);
    }

    /**
     * compareTo ignores scale, so 0.00 counts as empty here, while equals(BigDecimal.ZERO) would
     * not treat it as empty.
     */
    private boolean isEmptyQty(BigDecimal qty) {
        return  qty == null || qty.compareTo(BigDecimal.ZERO) == 0;
    }
}
