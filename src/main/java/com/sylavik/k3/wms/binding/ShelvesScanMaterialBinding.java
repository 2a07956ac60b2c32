/*
 * Declares the views and variables of the putaway scan-material row, and leaves the binding logic
 * to a subclass. The constructor passes the base arguments to the superclass and stores each view
 * in a public final field. The subclass implements setDetail and setClickListener and fills the
 * protected fields that the getters return. The inflate overloads create
 * item_shelves_scan_material_rv through DataBindingUtil, and use the default binding component
 * when none is given.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public abstract class ShelvesScanMaterialBinding extends com.sylavik.k3.wms.databinding.ItemShelvesScanMaterialRvBinding {

    /**
     * Some parameters are stored under different field names: llChoosed becomes chooseLayout, and
     * materialNbr becomes extMaterialIdText.
     */
    protected ShelvesScanMaterialBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , NoAutoPopInputMethodEditText confirmQtyInput, android.widget.ImageView greenIcon, android.widget.LinearLayout llChoosed, TextView materialName, TextView materialNbr, TextView tvAction, TextView tvQuality, TextView tvQty, TextView tvStock
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.confirmQtyInput = confirmQtyInput;
        this.greenIcon = greenIcon;
        this.chooseLayout = llChoosed;
        this.materialNameText = materialName;
        this.extMaterialIdText = materialNbr;
        this.actionText = tvAction;
        this.materialQualityText = tvQuality;
        this.qtyText = tvQty;
        this.stockNameText = tvStock;
    }
    public abstract void setDetail(com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto Detail);
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
    @Override
    public com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto getDetail() {
        return detail;
    }
    @Override
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final NoAutoPopInputMethodEditText confirmQtyInput;
    public final android.widget.ImageView greenIcon;
    public final android.widget.LinearLayout chooseLayout;
    public final TextView materialNameText;
    public final TextView extMaterialIdText;
    public final TextView actionText;
    public final TextView materialQualityText;
    public final TextView qtyText;
    public final TextView stockNameText;
    /**
     * These stay null until the subclass setters assign a listener or a detail.
     */
    protected android.view.View.OnClickListener clickListener;
    protected com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto detail;
    public static ShelvesScanMaterialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating through DataBindingUtil creates the view hierarchy and its binding object
     * together.
     */
    public static ShelvesScanMaterialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ShelvesScanMaterialBinding)DataBindingUtil.inflate(inflater, com.sylavik.k3.wms.beteng.product.R.layout.item_shelves_scan_material_rv, root, attachToRoot, bindingComponent);
    }
}
