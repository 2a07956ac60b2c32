/*
 * Renders one material per row for a material picker: for each BaCustMaterDto the list binds,
 * bindMaterial writes four labelled fields into the row's text views, each as a localized label,
 * an ASCII colon and a space, then the DTO value.
 */
package com.sylavik.k3.wms.ui.warehousing.storage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BaCustMaterDto;

import java.util.List;

/**
 * describe:选择物料界面的RecyclerView适配器
 */

public class MaterialQueryChooseMaterialAdapter extends BaseQuickAdapter<BaCustMaterDto, BaseViewHolder> {
    public MaterialQueryChooseMaterialAdapter(int layoutResId, @Nullable List<BaCustMaterDto> data) {
        super(layoutResId, data);
    }

    /**
     * The base adapter calls this once for each row it binds; a subclass can override bindMaterial
     * to change what a row shows without touching this hook.
     */
    @Override
    protected void convert(BaseViewHolder holder, BaCustMaterDto dto) {
        //绑定数据
        bindMaterial(holder, dto);
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param dto
     */
    protected void bindMaterial(BaseViewHolder holder, BaCustMaterDto dto) {
        holder.setText(R.id.cust_name_tv, mContext.getString(R.string.factory)+": " + dto.getCustName())
                .setText(R.id.meteriel_name_tv, mContext.getString(R.string.materiel_name)+ ": " + dto.getMaterialName())
                .setText(R.id.materiel_number_tv, mContext.getString(R.string.materiel_id)+": " + dto.getMaterialId())
                .setText(R.id.ext_material_id_tv, mContext.getString(R.string.materiel_name_ext)+": " + dto.getExtMaterialId());
    }
}
