/*
 * Declares the binding for one item_pxdetail row, which shows a PickMaterial given through
 * setMaterial. inflate hands the layout id to DataBindingUtil, which creates the concrete subclass
 * that fills the row.
 */
package com.sylavik.k3.wms.binding;

import com.sylavik.k3.wms.model.PickMaterial;

public abstract class PxDetailBinding extends android.databinding.ViewDataBinding {
  /**
   * Set by setMaterial in the subclass and read when views are refreshed.
   */
  protected PickMaterial material;

  protected PxDetailBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMaterial(PickMaterial material);

  public static PxDetailBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static PxDetailBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // The cast assumes item_pxdetail maps to a PxDetailBinding subclass.
    return (PxDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.sylavik.k3.wms.beteng.product.R.layout.item_pxdetail, root, attachToRoot, bindingComponent);
  }

}
