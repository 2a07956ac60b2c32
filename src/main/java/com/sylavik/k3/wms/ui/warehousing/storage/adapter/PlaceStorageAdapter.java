/*
 * Shows one storage place and its quantity per row, and normalizes the quantity text before
 * display.
 */
package com.sylavik.k3.wms.ui.warehousing.storage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PlaceStorage;
import com.sylavik.k3.wms.util.NumberUtils;

import java.math.BigDecimal;

public class PlaceStorageAdapter extends BaseQuickAdapter<PlaceStorage,BaseViewHolder> {

    public PlaceStorageAdapter(int layoutResId){
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, PlaceStorage item) {
        bindPlaceStorage(helper, item);
    }

    protected void bindPlaceStorage(BaseViewHolder helper,PlaceStorage model){
        // compareTo ignores scale, so 0, 0.00 and 0E-8 all show as "0"; any other value, such as
        // 12.500, reaches trimTrailingZeros as its toString text "12.500".
        helper.setText(R.id.tv_place,model.getPlaceId())
                .setText(R.id.tv_qty,model.getaQty().compareTo(BigDecimal.ZERO) == 0 ? "0" : NumberUtils.trimTrailingZeros(model.getaQty().toString()));
    }
}
