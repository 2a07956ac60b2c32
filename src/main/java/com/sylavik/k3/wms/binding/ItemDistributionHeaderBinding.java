/*
 * Base type for the header row of the distribution list, built on the item_distribution_header
 * layout. It binds no data and only exposes the three column title views, which the subclass
 * passes in from its view lookup, so callers can set their text directly. The inflate overloads
 * cast what DataBindingUtil returns for that layout.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;

public abstract class ItemDistributionHeaderBinding extends ViewDataBinding {
    /**
     * localFieldCount is the number of observable slots the base class tracks; the subclass passes
     * zero.
     */
    protected ItemDistributionHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView column1View, TextView column2View, TextView column3View) {
        super(bindingComponent, root, localFieldCount);
        this.column1View = column1View;
        this.column2View = column2View;
        this.column3View = column3View;
    }
    // views
    public final TextView column1View;
    public final TextView column2View;
    public final TextView column3View;

    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static ItemDistributionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ItemDistributionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDistributionHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_distribution_header, root, attachToRoot, bindingComponent);
    }


}
