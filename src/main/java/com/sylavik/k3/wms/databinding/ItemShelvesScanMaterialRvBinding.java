/*
 * Abstract binding for a shelves scan-material list item. It declares accessors for the bound
 * put-away detail and the click listener. Its static inflate lets DataBindingUtil build the
 * concrete binding registered for the layout.
 */
package com.sylavik.k3.wms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto;

/**
 * The binding of item_shelves_scan_material_rv as the shelves adapter names it; the layout binds
 * to ShelvesScanMaterialBindingImpl, which extends this through ShelvesScanMaterialBinding.
 */
public abstract class ItemShelvesScanMaterialRvBinding extends ViewDataBinding {

    protected ItemShelvesScanMaterialRvBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDetail(PutawayDetailQueryDto detail);

    public abstract PutawayDetailQueryDto getDetail();

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract View.OnClickListener getClickListener();

    /**
     * DataBindingUtil picks the binding class registered for the layout. The cast succeeds only if
     * that class is a subtype of this one. With attachToRoot true the item view is added to root;
     * with false, root only supplies layout parameters.
     */
    public static ItemShelvesScanMaterialRvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemShelvesScanMaterialRvBinding) DataBindingUtil.inflate(inflater,
                com.sylavik.k3.wms.beteng.product.R.layout.item_shelves_scan_material_rv, root, attachToRoot);
    }
}
