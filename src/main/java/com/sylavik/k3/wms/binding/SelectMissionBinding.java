/*
 * Declares the binding for the item_select_mission layout, which takes a PickTaskDto and an
 * OnBindListener through setTask and setHandler. inflate hands that layout id to DataBindingUtil,
 * which creates the concrete subclass that applies both values.
 */
package com.sylavik.k3.wms.binding;

import com.zalvorix.framework.bind.OnBindListener;

public abstract class SelectMissionBinding extends android.databinding.ViewDataBinding {
  /**
   * Holds the task given through setTask.
   */
  protected com.sylavik.k3.wms.model.PickTaskDto task;

  /**
   * Holds the listener given through setHandler.
   */
  protected OnBindListener handler;

  protected SelectMissionBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTask(com.sylavik.k3.wms.model.PickTaskDto task);

  public abstract void setHandler(OnBindListener handler);

  public static SelectMissionBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static SelectMissionBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // The cast assumes item_select_mission maps to a SelectMissionBinding subclass.
    return (SelectMissionBinding)android.databinding.DataBindingUtil.inflate(inflater, com.sylavik.k3.wms.beteng.product.R.layout.item_select_mission, root, attachToRoot, bindingComponent);
  }

}
