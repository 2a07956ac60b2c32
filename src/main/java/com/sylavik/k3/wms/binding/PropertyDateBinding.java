/*
 * Declares the binding for the item_property_date layout. It holds a date picker, a label text
 * view and a BaStorageBatchPropertyDetailDto property that a concrete subclass pushes into those
 * views. Callers get an instance through inflate, which hands the layout id to DataBindingUtil,
 * and then call setProperty with the row's data.
 */
package com.sylavik.k3.wms.binding;

import android.widget.TextView;

import com.zalvorix.framework.widget.spinner.DatePickerView;

public abstract class PropertyDateBinding extends android.databinding.ViewDataBinding {
  /**
   * Shows the property's defaultValue as text, and its edits are copied back into that value.
   */
  public final DatePickerView datePicker;

  protected com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto property;

  public final TextView dateText;

  /**
   * Views arrive already located by the subclass; this constructor only stores them in the public
   * final fields.
   */
  protected PropertyDateBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , com.zalvorix.framework.widget.spinner.DatePickerView datePicker
      , android.widget.TextView dateText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.dateText = dateText;
  }

  public abstract void setProperty(com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto property);

  public static PropertyDateBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent that DataBindingUtil holds, so binding adapters come
    // from whatever component was set there.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static PropertyDateBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class from the layout id; the cast assumes that class
    // extends PropertyDateBinding.
    return (PropertyDateBinding)android.databinding.DataBindingUtil.inflate(inflater, com.sylavik.k3.wms.beteng.product.R.layout.item_property_date, root, attachToRoot, bindingComponent);
  }

}
