/*
 * Base type for a selectable card in the item_package_choose_po layout that shows one
 * WmReturnPakagePo. The card itself is the layout root and is exposed as cardView. The package is
 * stored by the subclass setter and read back with getReturnPackage, which returns whatever was
 * last set, or null before any call. The inflate overloads cast what DataBindingUtil returns for
 * that layout.
 */
package com.sylavik.k3.wms.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.WmReturnPakagePo;

public abstract class ItemPackageChoosePoBinding extends ViewDataBinding {
    protected ItemPackageChoosePoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, CardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }
    // fields
    protected WmReturnPakagePo mReturnPackage;

    // views
    public final CardView cardView;

    public static ItemPackageChoosePoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ItemPackageChoosePoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemPackageChoosePoBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_package_choose_po, root, attachToRoot, bindingComponent);
    }


    public abstract void setReturnPackage(WmReturnPakagePo ReturnPackage);

    /**
     * Plain read of the field; no rebind is involved.
     */
    public WmReturnPakagePo getReturnPackage() {
        return mReturnPackage;
    }
}
