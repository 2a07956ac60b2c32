/*
 * Sets the fragment's recyclerView field to the required view with id recyclerView found in the
 * given root; unbind sets it back to null.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ReadyReceiveFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it, and that is how a repeated unbind is detected.
     */
    private ReadyReceiveFragment target;

    public ReadyReceiveFragment_ViewBinding(ReadyReceiveFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReadyReceiveFragment target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
