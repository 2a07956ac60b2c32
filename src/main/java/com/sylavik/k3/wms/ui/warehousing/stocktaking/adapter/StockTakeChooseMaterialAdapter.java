/*
 * Lists candidate materials for stock taking, one row each. Name, id, external id and factory
 * always show. Stock, quality, state and batch rows show only when the matching flag in the
 * CheckPdNumNewResponse is on. Quality and state ids are turned into display names through enum
 * lists supplied by the owner. bindMaterial leaves a row untouched while the config is null, so
 * the config has to be set before rows bind.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CheckPdNumNewResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.MaterialInfo;

import java.util.ArrayList;
import java.util.List;

public class StockTakeChooseMaterialAdapter extends BaseQuickAdapter<MaterialInfo, BaseViewHolder> {

    /**
     * They start empty so the lookups run before the setters are called. Passing null to a setter
     * makes the lookup throw on bind.
     */
    private List<EnumDto> materialQualityEnums = new ArrayList<>();
    private List<EnumDto> materialStateEnums = new ArrayList<>();


    private CheckPdNumNewResponse checkConfig;

    public StockTakeChooseMaterialAdapter(int layoutResId, List<MaterialInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialInfo item) {
        bindMaterial(helper, item);
    }

    protected void bindMaterial(BaseViewHolder helper, MaterialInfo item) {
        // With no item or config, the views are not touched, so a recycled row keeps the text it
        // showed before.
        if (item == null || checkConfig == null){return;}
        helper.setText(R.id.meteriel_name_tv, mContext.getString(R.string.materiel_name) + ":" + item.getMaterialName())
                .setText(R.id.materiel_number_tv, mContext.getString(R.string.materiel_id) + ":" + item.getMaterialId())
                .setText(R.id.materiel_name_ext_tv, mContext.getString(R.string.materiel_name_ext) + ":" + item.getExtMaterialId())
                .setText(R.id.factory_name_tv, mContext.getString(R.string.factory) + ":" + item.getCustName());

        //库存
        if (checkConfig.isStockId()) {
            // setGone(id, true) makes the view visible, and false hides it; the other optional
            // rows work the same way.
            helper.setGone(R.id.stock_name_tv, true);
            helper.setText(R.id.stock_name_tv, mContext.getString(R.string.stock) + ":" + item.getStockName());
        } else {
            helper.setGone(R.id.stock_name_tv, false);
        }

        //物料质量
        if (checkConfig.isMaterialQuality()) {
            helper.setGone(R.id.material_quality_tv, true);
            // Linear lookup from quality id to display name. With no match, only the label is
            // shown.
            helper.setText(R.id.material_quality_tv, mContext.getString(R.string.material_quality) + ":");
            for (int i = 0; i < materialQualityEnums.size(); i++) {
                EnumDto dto = materialQualityEnums.get(i);
                if (TextUtils.equals(dto.getId(), item.getMaterialQuality())) {
                    helper.setText(R.id.material_quality_tv, mContext.getString(R.string.material_quality) + ":" + dto.getName());
                    break;
                }
            }
        } else {
            helper.setGone(R.id.material_quality_tv, false);
        }

        //物料状态
        if (checkConfig.isMaterialState()) {
            helper.setGone(R.id.state_material_tv, true);
            // Same lookup as for quality: only the label shows when no state id matches.
            helper.setText(R.id.state_material_tv, mContext.getString(R.string.state_material) + ":");
            for (int i = 0; i < materialStateEnums.size(); i++) {
                EnumDto dto = materialStateEnums.get(i);
                if (TextUtils.equals(dto.getId(), item.getMaterialState())) {
                    helper.setText(R.id.state_material_tv, mContext.getString(R.string.state_material) + ":" + dto.getName());
                    break;
                }
            }
        } else {
            helper.setGone(R.id.state_material_tv, false);
        }

        //批次属性
        if (checkConfig.isBatchProperty()) {
            helper.setGone(R.id.batch_tv, true);
            // Shows the raw batch property id, with no lookup.
            helper.setText(R.id.batch_tv, mContext.getString(R.string.batchcode) + ":" + item.getWmBatchPropertyId());
        } else {
            helper.setGone(R.id.batch_tv, false);
        }

        //是否贴标
        String ss = "是";
        // An isTag of exactly 1 gets the first literal; every other value gets the second.
        if (item.getIsTag() != 1) {
            ss = "否";
        }
        helper.setText(R.id.tag_tv, mContext.getString(R.string.material_is_pd_tag) + ":" + ss);

    }

    /**
     * Nothing refreshes the list here, so rows bound earlier keep their old visibility until they
     * are bound again.
     */
    public void setCheckConfig(CheckPdNumNewResponse checkConfig) {
        this.checkConfig = checkConfig;
    }


    /**
     * The list is stored by reference and must not be null, because bindMaterial iterates it.
     */
    public void setMaterialQualityEnums(List<EnumDto> materialQualityEnums) {
        this.materialQualityEnums = materialQualityEnums;
    }

    public void setMaterialStateEnums(List<EnumDto> materialStateEnums) {
        this.materialStateEnums = materialStateEnums;
    }
}
