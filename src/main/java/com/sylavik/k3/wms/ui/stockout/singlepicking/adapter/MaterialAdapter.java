/*
 * Renders picking material rows in one of two layouts, chosen by each PickItemDto's item type
 * through BaseMultiItemQuickAdapter. Type 0 is a summary with the should-pick and picked
 * quantities, the unit and finish markers. Type 1 adds the recommended unit, the material and
 * external ids, and clickable modify, stock-out and all-pick controls. Binding a type 1 row also
 * records its nested properties list, which getRecyclerView then returns.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PickItemDto;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

public class MaterialAdapter extends BaseMultiItemQuickAdapter<PickItemDto,BaseViewHolder> {

    /**
     * The rv_properties view of the type 1 row bound most recently; it stays null until such a row
     * is bound.
     */
    private RecyclerView propertiesView;

    @Override
    protected void convert(BaseViewHolder helper, PickItemDto item) {
        bindItem(helper,item);
    }

    public MaterialAdapter(List<PickItemDto> data) {
        super(data);
        // The 0 and 1 registered here are the same values bindItem switches on to decide which
        // views to fill.
        addItemType(0,R.layout.item_confirm_goods2_material_rv);
        addItemType(1,R.layout.item2_confirm_goods2_material_rv);
    }

    /**
     * 按类型绑定物料item
     * */
    protected void bindItem(BaseViewHolder helper,PickItemDto item){
        switch (helper.getItemViewType()){
            case 0:
                helper.setText(R.id.tv_material_name,item.getMaterialName());
                helper.setText(R.id.tv_should_pick_num, NumberUtils.formatDecimal(item.getQty()));
                helper.setText(R.id.tv_unit_should_pick,item.getMaterialUnit());
                helper.setText(R.id.tv_already_pick_num,NumberUtils.formatDecimal(item.getPickQty()));
                helper.setText(R.id.tv_unit_already_pick,item.getMaterialUnit());
                // At most one marker shows: "0" shows iv_finish and "1" shows iv_finish_stock_out.
                // Any other value, including null, hides both, since TextUtils.equals treats null
                // without throwing.
                helper.setVisible(R.id.iv_finish,TextUtils.equals("0",item.getAllPickType()));
                helper.setVisible(R.id.iv_finish_stock_out,TextUtils.equals("1",item.getAllPickType()));
                break;
            case 1:
                helper.setText(R.id.tv_material_name,item.getMaterialName());
                helper.setText(R.id.tv_should_pick_num, NumberUtils.formatDecimal(item.getQty()));
                helper.setText(R.id.tv_already_pick_num,NumberUtils.formatDecimal(item.getPickQty()));
                helper.setText(R.id.tv_recommend_pick_unit,item.getRecommendPickUnit());
                helper.setText(R.id.tv_material_id,item.getMaterialId());
                helper.setText(R.id.tv_out_material_id,item.getExtMaterialId());
                // These child ids are reported to the adapter's item-child click listener, so the
                // hosting screen tells the three actions apart by view id.
                helper.addOnClickListener(R.id.iv_modify_num);
                helper.addOnClickListener(R.id.btn_stockout);
                helper.addOnClickListener(R.id.btn_all_pick);
                propertiesView = helper.getView(R.id.rv_properties);
                break;
                default:
                    break;
        }

    }

    /**
     * Because this overrides the library getter, callers asking this adapter for its RecyclerView
     * get the nested properties list of the last bound type 1 row, not the list that hosts the
     * adapter.
     */
    @Override
    public RecyclerView getRecyclerView(){
        return propertiesView;
    }
}
