/*
 * Declares the views and the pn variable of the PN entry row, and leaves the binding logic to a
 * subclass that implements setPn and fills the protected pn field. The constructor stores the text
 * input, the icon and the title view in public final fields. The inflate overloads create the
 * upload_material_pn_item layout through DataBindingUtil, and use the default binding component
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

public abstract class UploadMaterialPnItemBinding extends ViewDataBinding {

    protected UploadMaterialPnItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , NoAutoPopInputMethodEditText pnInput, android.widget.ImageView ivSub, TextView tvBarcodeTitle
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.pnInput = pnInput;
        this.subIcon = ivSub;
        this.barcodeTitle = tvBarcodeTitle;
    }
    public abstract void setPn(com.sylavik.k3.wms.model.PnDto Pn);

    public final NoAutoPopInputMethodEditText pnInput;
    public final android.widget.ImageView subIcon;
    public final TextView barcodeTitle;
    /**
     * Holds the PnDto last passed to setPn, and is null until one is set.
     */
    protected com.sylavik.k3.wms.model.PnDto pn;
    public static UploadMaterialPnItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static UploadMaterialPnItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (UploadMaterialPnItemBinding)DataBindingUtil.inflate(inflater, com.sylavik.k3.wms.beteng.product.R.layout.upload_material_pn_item, root, attachToRoot, bindingComponent);
    }
}
