/*
 * Lists stock records as rows showing material identity, place, stock name and three quantities,
 * each row with one clickable property view.
 */
package com.sylavik.k3.wms.ui.warehousing.storage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.StorageResponseMode;
import com.sylavik.k3.wms.util.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Rows come from the list passed to the constructor, and the caller chooses the row layout through
 * layoutResId.
 */
public class StorageAdapter extends BaseQuickAdapter<StorageResponseMode,BaseViewHolder> {
    public StorageAdapter(int layoutResId, @Nullable List<StorageResponseMode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageResponseMode item) {
        bindStorageItem(helper,item);
    }
    /**
     * Labels are concatenated straight onto values with no separator, so any spacing has to come
     * from the string resources. Available quantity always goes through formatDecimal. The in and
     * out quantities show "0" for a zero of any scale and formatDecimal output otherwise, and they
     * must be non-null because compareTo is called on them directly.
     */
    protected void  bindStorageItem(BaseViewHolder helper,final StorageResponseMode model){
        helper.setText(R.id.tv_materiel_name,mContext.getString(R.string.mate_name)+model.getMaterialName())
                .setText(R.id.tv_materiel_id,mContext.getString(R.string.material_id)+model.getMaterialId())
                .setText(R.id.tv_ext_materiel_id,mContext.getString(R.string.ext_mate_id)+model.getExtMaterialId())
                .setText(R.id.tv_place_id,mContext.getString(R.string.pacle_1)+model.getPlaceId())
                .setText(R.id.tv_qty,mContext.getString(R.string.a_qty)+NumberUtils.formatDecimal(model.getAqty()))
                .setText(R.id.tv_iQty,mContext.getString(R.string.i_qty)+(model.getIqty().compareTo(BigDecimal.ZERO) == 0 ? "0" : NumberUtils.formatDecimal(model.getIqty())))
                .setText(R.id.tv_oQty,mContext.getString(R.string.oqty)+(model.getOqty().compareTo(BigDecimal.ZERO) == 0 ? "0" : NumberUtils.formatDecimal(model.getOqty())))
                .setText(R.id.tv_stock_name,mContext.getString(R.string.stock_name)+model.getStockName())
                .addOnClickListener(R.id.tv_property);}
}
