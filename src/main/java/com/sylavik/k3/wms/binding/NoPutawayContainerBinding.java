/*
 * Base type for a row showing one NoPutawayContainer; it holds the container in a protected field
 * for subclasses and exposes a single title view passed in by the subclass constructor.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer;

public abstract class NoPutawayContainerBinding extends ViewDataBinding {
    protected NoPutawayContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = textView;
    }
    // fields
    protected NoPutawayContainer mContainer;

    // views
    public final TextView titleView;

}
