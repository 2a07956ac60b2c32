/*
 * Binds stock records into a row with place, stock name and all three quantities, as
 * StorageAdapter does, but handles missing in and out quantities. Rows start empty because the
 * constructor takes only the layout id.
 */
package com.sylavik.k3.wms.ui.warehousing.storage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.StorageResponseMode;
import com.sylavik.k3.wms.util.NumberUtils;

import java.math.BigDecimal;

public class StorageDetailAdapter2 extends BaseQuickAdapter<StorageResponseMode,BaseViewHolder> {

    public StorageDetailAdapter2(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageResponseMode item) {
        bindDetailWithQuantities(helper,item);
    }

    protected void bindDetailWithQuantities(BaseViewHolder helper,StorageResponseMode model){
        helper.setText(R.id.tv_materiel_name, mContext.getString(R.string.mate_name)+model.getMaterialName())
                .setText(R.id.tv_materiel_id,mContext.getString(R.string.material_id)+model.getMaterialId())
                .setText(R.id.tv_ext_materiel_id,mContext.getString(R.string.ext_mate_id)+model.getExtMaterialId())
                .setText(R.id.tv_place_id,mContext.getString(R.string.pacle_1)+model.getPlaceId())
                .setText(R.id.tv_qty,mContext.getString(R.string.a_qty)+ NumberUtils.formatDecimal(model.getAqty()))
                .setText(R.id.tv_stock_name,mContext.getString(R.string.stock_name)+model.getStockName())
                .addOnClickListener(R.id.tv_property);
        // The null check comes before compareTo, which would throw on a null value; a zero of any
        // scale shows "0", and other values go through formatDecimal.
        if(model.getIqty()!= null){
            helper.setText(R.id.tv_iQty,mContext.getString(R.string.i_qty)+(model.getIqty().compareTo(BigDecimal.ZERO) == 0 ? "0" : NumberUtils.formatDecimal(model.getIqty())));
        } else {
            // The quantity is null here, so string concatenation writes the label followed by the
            // text null instead of throwing.
            helper.setText(R.id.tv_iQty, mContext.getString(R.string.i_qty )+ model.getIqty());
        }
        // Follows the same rule as the in quantity: a non-null zero shows "0", and null falls to
        // the concatenation below.
        if(model.getOqty() != null){
            helper.setText(R.id.tv_oQty,mContext.getString(R.string.oqty)+(model.getOqty().compareTo(BigDecimal.ZERO) == 0 ? "0" : NumberUtils.formatDecimal(model.getOqty())));
        } else {
            helper.setText(R.id.tv_oQty, mContext.getString(R.string.oqty) + model.getOqty());
        }
    }
}
