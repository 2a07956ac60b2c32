/*
 * Binds MaterialDto rows for choosing a material during stock-taking: the material name, the
 * material id, and a factory line filled from the customer name, each a localized label directly
 * followed by its value.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;

import java.util.List;

public class StockTakingChooseMaterialAdapter extends BaseQuickAdapter<MaterialDto,BaseViewHolder> {

    public StockTakingChooseMaterialAdapter(@LayoutRes int layoutResId, @Nullable List<MaterialDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialDto item) {
        bindMaterial(helper,item);
    }


    /**
     * 绑定物料
     *
     * @param helper BaseViewHolder
     * @param item   MaterialDto
     */
    protected void bindMaterial(BaseViewHolder helper, MaterialDto item){
        // No separator is added between label and value, unlike the colon in the detail list; taps
        // on the batch-number view reach the host through the adapter's item-child click listener.
        helper.setText(R.id.meteriel_name_tv,mContext.getString(R.string.materiel_name)+item.getMaterialName())
            .setText(R.id.materiel_number_tv,mContext.getString(R.string.material_id)+item.getMaterialId())
            .setText(R.id.factory_name_tv,mContext.getString(R.string.factory)+item.getCustName())
            .addOnClickListener(R.id.batch_number_tv);
    }
}
