/*
 * Shows pick-check material rows, one PickItemDto each, in one of two layouts chosen by the item's
 * view type. The constructor maps type 0 to a summary row and type 1 to a row with controls, and
 * bindMaterial fills whichever layout the holder was built for. Type 0 shows required and picked
 * quantities with units and toggles two finish icons. Type 1 adds the material ids and the
 * recommended pick unit, registers clicks on three controls and records its nested properties
 * list.
 */
package com.sylavik.k3.wms.ui.stockout.pickcheck.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PickItemDto;
import com.sylavik.k3.wms.util.NumberUtils;

import java.util.List;

public class PickCheckMaterialAdapter extends BaseMultiItemQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMaterial(helper, (PickItemDto) item);
    }

    public PickCheckMaterialAdapter(List data) {
        super(data);
        // These keys must equal the item type each list item reports, or the base adapter has no
        // layout to inflate for that item.
        addItemType(0, R.layout.item_pick_check_confirm_goods_material_rv);
        addItemType(1, R.layout.item2_pick_check_confirm_goods_material_rv);
    }

    /**
     * 一个物料
     */
    protected void bindMaterial(BaseViewHolder helper, PickItemDto pickItemDto) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_material_name, pickItemDto.getMaterialName()); // 物料名
                helper.setText(R.id.tv_should_pick_num, NumberUtils.formatDecimal(pickItemDto.getQty())); //  出库
                helper.setText(R.id.tv_unit_should_pick, pickItemDto.getMaterialUnit());
                helper.setText(R.id.tv_already_pick_num, NumberUtils.formatDecimal( pickItemDto.getPickQty())); //  拣货数量
                helper.setText(R.id.tv_unit_already_pick, pickItemDto.getMaterialUnit());
                // The two icons are exclusive: allPickType "0" shows iv_finish, "1" shows
                // iv_finish_stock_out, and any other value or null hides both, since
                // TextUtils.equals accepts null.
                helper.setVisible(R.id.iv_finish, TextUtils. equals("0",pickItemDto.getAllPickType()));
                helper.setVisible(R.id.iv_finish_stock_out, TextUtils. equals("1",pickItemDto.getAllPickType()));
                break;
            case 1:
                helper.setText(R.id.tv_material_name, pickItemDto.getMaterialName()); // 物料名
                helper.setText(R.id.tv_should_pick_num,NumberUtils.formatDecimal(pickItemDto.getQty())); //  出库
                helper.setText(R.id.tv_already_pick_num, NumberUtils.formatDecimal(pickItemDto.getPickQty())); //  拣货数量
                helper.setText(R.id.tv_recommend_pick_unit, pickItemDto.getRecommendPickUnit());
                helper.setText(R.id.tv_material_id, pickItemDto.getMaterialId()); //  物料ID
                helper.setText(R.id.tv_out_material_id, pickItemDto.getExtMaterialId()); //  外部物料ID
                // Registered child clicks reach the adapter's child-click listener with this row's
                // position, so the handler must tell the three view ids apart.
                helper.addOnClickListener(R.id.iv_modify_num);
                helper.addOnClickListener(R.id.btn_confirm_pick);
                helper.addOnClickListener(R.id.btn_all_pick);
                recyclerView = (RecyclerView) helper.getView(R.id.rv_properties);
                break;
        }
    }

    /**
     * Set only when a type-1 row binds, so it holds the rv_properties view of the last such row
     * bound and stays null until one is; getRecyclerView returns it in place of the base class
     * value.
     */
    private RecyclerView recyclerView;

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
