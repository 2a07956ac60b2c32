/*
 * Holds the views of the batch_property_string layout that take part in binding, an edit field for
 * the value and a text label for the property name, plus the ConvertDto they show. Subclasses
 * supply setConvertDto, and the static inflate methods inflate the layout and return the binding
 * cast to this type.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.ConvertDto;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public abstract class BatchPropertyStringBinding extends ViewDataBinding {
    public final NoAutoPopInputMethodEditText valueEdit;
    public final TextView propertyLabel;
    /**
     * Kept protected so the subclass can read it both when it rebinds and when text typed into the
     * edit field is written back.
     */
    protected ConvertDto mConvertDto;
    protected BatchPropertyStringBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText valueEdit
        , android.widget.TextView propertyLabel
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.valueEdit = valueEdit;
        this.propertyLabel = propertyLabel;
    }
    public abstract void setConvertDto(ConvertDto ConvertDto);

    public static BatchPropertyStringBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one has been set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BatchPropertyStringBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BatchPropertyStringBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.sylavik.k3.wms.beteng.product.R.layout.batch_property_string, root, attachToRoot, bindingComponent);
    }
}
