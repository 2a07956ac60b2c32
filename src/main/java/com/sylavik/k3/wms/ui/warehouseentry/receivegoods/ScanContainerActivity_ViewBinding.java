/*
 * Binds ScanContainerActivity's views and click handlers from an inflated layout and releases them
 * again. The constructor looks up five required views into the activity's fields and routes clicks
 * on three buttons through debouncing listeners to the activity's onClick(View). unbind may be
 * called only once: it clears the target first and throws on a second call, then nulls those
 * fields and detaches the listeners.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class ScanContainerActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets this to null, so a second unbind fails.
     */
    private ScanContainerActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131297414;
    private View view2131296393;
    private View view2131296326;

    public ScanContainerActivity_ViewBinding(final ScanContainerActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with a message naming the field if the view is absent or of the wrong
        // type.
        target.factoryTv = Utils.findRequiredViewAsType(source, R.id.factory_tv, "field 'factoryTv'", TextView.class);
        target.skuTv = Utils.findRequiredViewAsType(source, R.id.sku_tv, "field 'skuTv'", TextView.class);
        target.materielNumberTv = Utils.findRequiredViewAsType(source, R.id.materiel_number_tv, "field 'materielNumberTv'", TextView.class);
        target.containerEt = Utils.findRequiredViewAsType(source, R.id.container_et, "field 'containerEt'", NoAutoPopInputMethodEditText.class);
        target.receiveContainerLl = Utils.findRequiredViewAsType(source, R.id.receive_container_ll, "field 'receiveContainerLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnGenerateContainerCode, "method 'onClick'");
        view2131297414 = view;
        // Debouncing listeners ignore rapid repeated clicks, so a double tap does not send two
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.already_receive_btn, "method 'onClick'");
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onClick'");
        view2131296326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScanContainerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.factoryTv = null;
        target.skuTv = null;
        target.materielNumberTv = null;
        target.containerEt = null;
        target.receiveContainerLl = null;

        // Detaching the listeners stops the buttons from reaching the activity after unbinding.
        view2131297414.setOnClickListener(null);
        view2131297414 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131296326.setOnClickListener(null);
        view2131296326 = null;
    }
}
