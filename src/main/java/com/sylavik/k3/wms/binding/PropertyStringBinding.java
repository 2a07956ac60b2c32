/*
 * Declares the binding for the item_property_string layout: one input field and one text view,
 * both fed from a BaStorageBatchPropertyDetailDto given through setProperty. inflate hands the
 * layout id to DataBindingUtil, which builds the concrete subclass.
 */
package com.sylavik.k3.wms.binding;

import android.widget.TextView;

import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public abstract class PropertyStringBinding extends android.databinding.ViewDataBinding {
  /**
   * Holds the property's defaultValue; edits typed here are copied back to it.
   */
  public final NoAutoPopInputMethodEditText edit;

  protected com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto property;

  /**
   * Shows the property label.
   */
  public final TextView text;

  /**
   * Views are passed in the order edit, text and stored unchanged.
   */
  protected PropertyStringBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText edit
      , android.widget.TextView text
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.text = text;
  }

  public abstract void setProperty(com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto property);

  public static PropertyStringBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static PropertyStringBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // The cast assumes item_property_string maps to a PropertyStringBinding subclass.
    return (PropertyStringBinding)android.databinding.DataBindingUtil.inflate(inflater, com.sylavik.k3.wms.beteng.product.R.layout.item_property_string, root, attachToRoot, bindingComponent);
  }

}
