/*
 * Declares the binding for the item_property_date_string layout: two input fields and a label text
 * view, driven by one BaStorageBatchPropertyDetailDto given through setProperty. inflate passes
 * that layout id to DataBindingUtil, and the concrete subclass chosen for the layout does the view
 * updates.
 */
package com.sylavik.k3.wms.binding;

import android.widget.TextView;

import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public abstract class PropertyDateStringBinding extends android.databinding.ViewDataBinding {
  /**
   * Shows the property's defaultValueDate, and it is the one input whose edits are written back.
   */
  public final NoAutoPopInputMethodEditText firstEdit;

  protected com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto property;

  public final TextView dateText;

  /**
   * Shows the same defaultValueDate text as firstEdit.
   */
  public final NoAutoPopInputMethodEditText secondEdit;

  /**
   * Views arrive in the order firstEdit, secondEdit, dateText, which differs from the field order
   * above, so subclasses must pass them in this order.
   */
  protected PropertyDateStringBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText firstEdit
      , com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText secondEdit
      , android.widget.TextView dateText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.dateText = dateText;
  }

  public abstract void setProperty(com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto property);

  public static PropertyDateStringBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static PropertyDateStringBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // The cast assumes DataBindingUtil builds a PropertyDateStringBinding subclass for
    // item_property_date_string.
    return (PropertyDateStringBinding)android.databinding.DataBindingUtil.inflate(inflater, com.sylavik.k3.wms.beteng.product.R.layout.item_property_date_string, root, attachToRoot, bindingComponent);
  }

}
