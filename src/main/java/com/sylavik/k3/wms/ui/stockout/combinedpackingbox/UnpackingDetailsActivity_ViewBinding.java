/*
 * Butter Knife view binding for UnpackingDetailsActivity: the constructor finds the list and the
 * submit button in the given root view and assigns them to the activity's fields, and unbind sets
 * those fields back to null.
 */
package com.sylavik.k3.wms.ui.stockout.combinedpackingbox;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class UnpackingDetailsActivity_ViewBinding implements Unbinder {
    private UnpackingDetailsActivity target;

    public UnpackingDetailsActivity_ViewBinding(UnpackingDetailsActivity target, View source) {
        this.target = target;

        target.unpaclingDetailsRv = Utils.findRequiredViewAsType(source, R.id.unpacling_details_rv, "field 'unpaclingDetailsRv'", RecyclerView.class);
        target.unpaclingDetailsSubmit = Utils.findRequiredViewAsType(source, R.id.unpacling_details_submit, "field 'unpaclingDetailsSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        UnpackingDetailsActivity target = this.target;
        // A second unbind call fails fast, because target is set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unpaclingDetailsRv = null;
        target.unpaclingDetailsSubmit = null;
    }
}
