/*
 * Binds stock records into a shorter detail row: material name, both material ids and the
 * available quantity, plus a clickable property view.
 */
package com.sylavik.k3.wms.ui.warehousing.storage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.StorageResponseMode;
import com.sylavik.k3.wms.util.NumberUtils;

public class StorageDetailAdapter extends BaseQuickAdapter<StorageResponseMode,BaseViewHolder>{

    @Override
    protected void convert(BaseViewHolder helper, StorageResponseMode item) {
        bindDetail(helper, item);
    }
    protected void bindDetail(BaseViewHolder helper, final StorageResponseMode model) {
        // The view with id tv_stock_name is reused here to show the container id under a container
        // label.
        helper.setText(R.id.tv_materiel_name,mContext.getString(R.string.mate_name)+model.getMaterialName())
                .setText(R.id.tv_materiel_id,mContext.getString(R.string.material_id)+model.getMaterialId())
                .setText(R.id.tv_ext_materiel_id,mContext.getString(R.string.ext_mate_id)+model.getExtMaterialId())
                .setText(R.id.tv_qty,mContext.getString(R.string.a_qty)+NumberUtils.formatDecimal(model.getAqty()))
                .setText(R.id.tv_stock_name,mContext.getString(R.string.container_id_1)+model.getContainerId())
                .addOnClickListener(R.id.tv_property);
    }

    /**
     * Passes 0 as the layout resource id and is protected, so only a subclass or code in this
     * package can create it. No data list is given, so the adapter starts empty.
     */
    protected StorageDetailAdapter() {
        super(0);
    }
}
