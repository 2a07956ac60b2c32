/*
 * Base type for a list row that shows one PickDistributeDetail. The static inflate methods go
 * through DataBindingUtil, which builds the concrete subclass for the item_distribution layout and
 * casts it to this type. Callers then hand the row its data through setDetail.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PickDistributeDetail;

public abstract class ItemDistributionBinding extends ViewDataBinding {
    protected PickDistributeDetail detail;

    protected ItemDistributionBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Delegates with DataBindingUtil's default component, so a caller that needs its own binding
     * adapters must use the four-argument overload.
     */
    public static ItemDistributionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDistributionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDistributionBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_distribution, root, attachToRoot, bindingComponent);
    }

    public abstract void setDetail(PickDistributeDetail Detail);
}
