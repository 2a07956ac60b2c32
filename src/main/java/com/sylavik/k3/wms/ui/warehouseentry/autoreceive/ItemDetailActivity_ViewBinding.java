/*
 * Butter Knife binder that fills ItemDetailActivity's recyclerView from the inflated view tree and
 * clears it again on unbind.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ItemDetailActivity_ViewBinding implements Unbinder {
    private ItemDetailActivity target;

    public ItemDetailActivity_ViewBinding(ItemDetailActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a RecyclerView; the string names the field
        // in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ItemDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field reset, so a second unbind hits the exception above.
        this.target = null;

        target.recyclerView = null;
    }
}
