/*
 * Keeps the view references and the bound values of a data-bound scan-material screen for the
 * subclasses of ViewDataBinding. A subclass passes every view it found in the inflated layout to
 * the protected constructor. The constructor stores each view in a public final field, so screen
 * code reads views directly without looking them up by id. The four protected fields hold the
 * values bound to the layout; they start null until a subclass assigns them.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for activity_scanmaterial: the views the layout binds or finds by id, and the four bound
 * values (container item, scan number, hidden flag, click listener).
 */
public abstract class ContainerItemBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so it refers to the same view
     * object for the whole life of the binding.
     */
    public final com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText barcodeEt;
    public final android.widget.LinearLayout barcodeLl;
    public final android.widget.Button clickableView1;
    public final android.widget.Button clickableView2;
    public final android.widget.CheckBox clickableView3;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText scanNumberView;
    public final com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText etScanNumber;
    public final com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText followNumEt;
    public final android.widget.LinearLayout followNumLl;
    /**
     * The date pickers and the spinners below come from the framework widget package, not from the
     * platform.
     */
    public final com.zalvorix.framework.widget.spinner.DatePickerView invalidDateDpv;
    public final android.widget.LinearLayout invalidDateLl;
    public final android.widget.LinearLayout noPxLl;
    public final android.widget.LinearLayout orderLl;
    public final com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText orderNumEt;
    public final com.zalvorix.framework.widget.spinner.DatePickerView productDateDpv;
    public final android.widget.LinearLayout productDateLl;
    public final android.widget.Button remarkAddView;
    public final com.zalvorix.framework.widget.spinner.MaterialSpinner spScanType;
    public final com.zalvorix.framework.widget.spinner.MaterialSpinner spSupplier;
    public final android.widget.LinearLayout supplierLl;
    public final android.widget.TextView scanQtyView;
    public final android.widget.TextView tvNumber;
    public final android.widget.TextView tvMinimun;

    /**
     * mHidden is a boxed Boolean, so besides true and false it can be null, which is also its
     * value before anything is bound. Code that unboxes it must allow for that.
     */
    protected com.sylavik.k3.wms.model.ContainerItemDto mContainerItem;
    protected String mScanNumber;
    protected Boolean mHidden;
    protected View.OnClickListener mClickListener;

    /**
     * localFieldCount is passed on to ViewDataBinding. The views arrive in the same order as the
     * fields and must be passed in that order. Several share a type (seven LinearLayouts, five
     * edit texts, three Buttons, three TextViews), so a swapped argument would compile but bind
     * the wrong view.
     */
    protected ContainerItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText barcodeEt
        , android.widget.LinearLayout barcodeLl
        , android.widget.Button clickableView1
        , android.widget.Button clickableView2
        , android.widget.CheckBox clickableView3
        , android.support.v4.widget.DrawerLayout drawerLayout
        , com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText scanNumberView
        , com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText etScanNumber
        , com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText followNumEt
        , android.widget.LinearLayout followNumLl
        , com.zalvorix.framework.widget.spinner.DatePickerView invalidDateDpv
        , android.widget.LinearLayout invalidDateLl
        , android.widget.LinearLayout noPxLl
        , android.widget.LinearLayout orderLl
        , com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText orderNumEt
        , com.zalvorix.framework.widget.spinner.DatePickerView productDateDpv
        , android.widget.LinearLayout productDateLl
        , android.widget.Button remarkAddView
        , com.zalvorix.framework.widget.spinner.MaterialSpinner spScanType
        , com.zalvorix.framework.widget.spinner.MaterialSpinner spSupplier
        , android.widget.LinearLayout supplierLl
        , android.widget.TextView scanQtyView
        , android.widget.TextView tvNumber
        , android.widget.TextView tvMinimun
        ) {
        // The super call must come first in Java. ViewDataBinding keeps the component and the root
        // there before the final view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        // Plain one-to-one copies. Every final field must be assigned exactly once here, or the
        // class does not compile.
        this.barcodeEt = barcodeEt;
        this.barcodeLl = barcodeLl;
        this.clickableView1 = clickableView1;
        this.clickableView2 = clickableView2;
        this.clickableView3 = clickableView3;
        this.drawerLayout = drawerLayout;
        this.scanNumberView = scanNumberView;
        this.etScanNumber = etScanNumber;
        this.followNumEt = followNumEt;
        this.followNumLl = followNumLl;
        this.invalidDateDpv = invalidDateDpv;
        this.invalidDateLl = invalidDateLl;
        this.noPxLl = noPxLl;
        this.orderLl = orderLl;
        this.orderNumEt = orderNumEt;
        this.productDateDpv = productDateDpv;
        this.productDateLl = productDateLl;
        this.remarkAddView = remarkAddView;
        this.spScanType = spScanType;
        this.spSupplier = spSupplier;
        this.supplierLl = supplierLl;
        this.scanQtyView = scanQtyView;
        this.tvNumber = tvNumber;
        this.tvMinimun = tvMinimun;
    }
}
