/*
 * Holds the views of the batch_property_data layout that take part in binding, a date picker for
 * the value and a text label for the property name, plus the ConvertDto they show. Subclasses
 * supply setConvertDto, and the static inflate methods inflate the layout and return the binding
 * cast to this type.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.ConvertDto;
import com.zalvorix.framework.widget.spinner.DatePickerView;

public abstract class BatchPropertyDataBinding extends ViewDataBinding {
    public final DatePickerView valuePicker;
    public final TextView propertyLabel;
    /**
     * Kept protected so the subclass can read it when it rebinds and when an edit in the picker is
     * written back into the DTO.
     */
    protected ConvertDto mConvertDto;
    protected BatchPropertyDataBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , com.zalvorix.framework.widget.spinner.DatePickerView valuePicker
        , android.widget.TextView propertyLabel
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.valuePicker = valuePicker;
        this.propertyLabel = propertyLabel;
    }
    public abstract void setConvertDto(ConvertDto ConvertDto);

    public static BatchPropertyDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one has been set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BatchPropertyDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BatchPropertyDataBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.sylavik.k3.wms.beteng.product.R.layout.batch_property_data, root, attachToRoot, bindingComponent);
    }
}
