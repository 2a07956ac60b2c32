/*
 * Binds the recycler view of the to-receive list activity from the given root view, and sets that
 * field back to null on unbind.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ReadyReceiveActivity_ViewBinding implements Unbinder {
    private ReadyReceiveActivity target;

    public ReadyReceiveActivity_ViewBinding(ReadyReceiveActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReadyReceiveActivity target = this.target;
        // Throws on a second unbind because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
