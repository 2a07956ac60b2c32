/*
 * Holds the five bound views of a box item row, an editable quantity field and four text views for
 * material id, material name, quantity and order id, together with the WmBoxItem they display. No
 * setter or inflate helper is declared here, and mWmBoxItem is protected for subclasses.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.sylavik.k3.wms.model.WmBoxItem;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public abstract class WmBoxItemBinding extends ViewDataBinding {
    public final NoAutoPopInputMethodEditText inQtyEdit;
    public final TextView materialIdView;
    public final TextView materialNameView;
    public final TextView qtyView;
    public final TextView orderIdView;
    /**
     * Read by the subclass when it fills the views and when it writes edits back.
     */
    protected WmBoxItem mWmBoxItem;
    protected WmBoxItemBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText inQtyEdit
        , android.widget.TextView materialIdView
        , android.widget.TextView materialNameView
        , android.widget.TextView qtyView
        , android.widget.TextView orderIdView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.inQtyEdit = inQtyEdit;
        this.materialIdView = materialIdView;
        this.materialNameView = materialNameView;
        this.qtyView = qtyView;
        this.orderIdView = orderIdView;
    }
}
