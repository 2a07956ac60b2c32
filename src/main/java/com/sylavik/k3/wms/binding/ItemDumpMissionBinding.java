/*
 * Base type for a stock-transfer row on the item_dump_mission layout that shows a source
 * InnertransItem next to a target one. It keeps the two items and an OnBindListener handler as
 * protected fields, which the subclass setters fill and which the subclass reads when binding or
 * on a click. It also exposes one title view. The inflate overloads cast the result of
 * DataBindingUtil for that layout.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.InnertransItem;
import com.zalvorix.framework.bind.OnBindListener;

public abstract class ItemDumpMissionBinding extends ViewDataBinding {
    protected ItemDumpMissionBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = textView;
    }
    // fields
    protected InnertransItem mTargetItem;
    /**
     * Read at click time rather than at bind time, so it may be set after the items.
     */
    protected OnBindListener mHandler;
    protected InnertransItem mSourceItem;

    // views
    public final TextView titleView;

    public static ItemDumpMissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ItemDumpMissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDumpMissionBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_dump_mission, root, attachToRoot, bindingComponent);
    }


    public abstract void setTargetItem(InnertransItem TargetItem);

    public abstract void setHandler(OnBindListener Handler);

    public abstract void setSourceItem(InnertransItem SourceItem);
}
