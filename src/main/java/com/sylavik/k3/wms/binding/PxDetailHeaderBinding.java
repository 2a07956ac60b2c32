/*
 * Declares the binding for the item_pxdetail_header layout, which has no variables or bound views.
 * inflate hands that layout id to DataBindingUtil, which builds the concrete subclass.
 */
package com.sylavik.k3.wms.binding;

public abstract class PxDetailHeaderBinding extends android.databinding.ViewDataBinding {

  protected PxDetailHeaderBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static PxDetailHeaderBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static PxDetailHeaderBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // The cast assumes item_pxdetail_header maps to a PxDetailHeaderBinding subclass.
    return (PxDetailHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, com.sylavik.k3.wms.beteng.product.R.layout.item_pxdetail_header, root, attachToRoot, bindingComponent);
  }

}
