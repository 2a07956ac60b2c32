/*
 * Binds AddInWareOrderActivity's views from the inflated layout. The constructor looks up
 * sure_btn, order_et and order_lv by id, casting each to its field type, and routes button clicks
 * through a debouncing listener to onViewClicked. unbind undoes this once, nulling the fields and
 * the listener.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class AddInWareOrderActivity_ViewBinding implements Unbinder {
    private AddInWareOrderActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's sureBtn field is nulled.
     */
    private View sureBtnView;

    public AddInWareOrderActivity_ViewBinding(final AddInWareOrderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        sureBtnView = view;
        // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
        // thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.orderEt = Utils.findRequiredViewAsType(source, R.id.order_et, "field 'orderEt'", AppCompatEditText.class);
        target.orderLv = Utils.findRequiredViewAsType(source, R.id.order_lv, "field 'orderLv'", ListView.class);
    }

    @Override
    public void unbind() {
        AddInWareOrderActivity target = this.target;
        // Clearing target first makes unbind single-use; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sureBtn = null;
        target.orderEt = null;
        target.orderLv = null;

        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
    }
}
