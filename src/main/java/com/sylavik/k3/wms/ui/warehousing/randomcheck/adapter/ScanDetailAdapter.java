/*
 * Binds each IoTaskCreItem to one list row, writing container id, quantity, material name,
 * external material id and part number, each after its own label from string resources. convert
 * hands off to bindDetail, so a subclass can change the binding alone.
 */
package com.sylavik.k3.wms.ui.warehousing.randomcheck.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.IoTaskCreItem;

import java.util.List;

public class ScanDetailAdapter extends BaseQuickAdapter<IoTaskCreItem,BaseViewHolder>{


    public ScanDetailAdapter( int layoutResId,  List<IoTaskCreItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,   IoTaskCreItem item) {
        bindDetail(helper,item);
    }

    protected void bindDetail(BaseViewHolder helper, IoTaskCreItem item){

        // Each value is appended straight after its label: a null string field prints as "null",
        // and a null quantity throws because toString is called on it.
        helper.setText(R.id.tv_contain_id, mContext.getString(R.string.container_id_1)+item.getContainerId())
                .setText(R.id.tv_qty,mContext.getString(R.string.nun)+item.getQty().toString())
                .setText(R.id.tv_materiel_name,mContext.getString(R.string.mate_name)+item.getMaterialName())
                .setText(R.id.tv_ext_materiel_id,mContext.getString(R.string.ext_mate_id)+item.getExtMaterialId())
                .setText(R.id.tv_materiel_id,mContext.getString(R.string.material_id)+ item.getPn());

    }

}
