/*
 * Declares the binding for the item_change_detail layout, which exposes no views and holds the
 * ChangeContainResponse that a subclass shows. The static inflate methods inflate that layout and
 * return it cast to this type, using DataBindingUtil's default component unless one is passed in.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.sylavik.k3.wms.model.ChangeContainResponse;

public abstract class ItemChangeDetailBinding extends ViewDataBinding {
    /**
     * Protected so the subclass can read it when it rebinds.
     */
    protected ChangeContainResponse mChangeContainResponse;
    protected ItemChangeDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount);
    }
    public abstract void setChangeContainResponse(ChangeContainResponse ChangeContainResponse);

    public static ItemChangeDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemChangeDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemChangeDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.sylavik.k3.wms.beteng.product.R.layout.item_change_detail, root, attachToRoot, bindingComponent);
    }
}
