/*
 * Base type for a row tied to one PallentBox, holding the box and an OnBindListener handler in
 * protected fields for a subclass to use, and exposing the two text views its subclass constructor
 * passes in.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.sylavik.k3.wms.dbentity.PallentBox;
import com.zalvorix.framework.bind.OnBindListener;

public abstract class PallentBoxBinding extends ViewDataBinding {
    protected PallentBoxBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView firstTextView, TextView secondTextView) {
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
    // fields
    protected PallentBox mPallentBox;
    protected OnBindListener mHandler;

    // views
    public final TextView firstTextView;
    public final TextView secondTextView;

}
