/*
 * Exposes the Toolbar of the db_toolbar layout and holds the String title that subclasses show;
 * ContainerItemBindingImpl uses it as an included binding.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class DbToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    protected String mTitle;
    protected DbToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
    }
    public abstract void setTitle(String Title);

}
