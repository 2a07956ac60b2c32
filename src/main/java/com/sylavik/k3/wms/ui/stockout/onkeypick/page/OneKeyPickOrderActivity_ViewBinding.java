package com.sylavik.k3.wms.ui.stockout.onkeypick.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.zalvorix.framework.widget.NoScrollListview;

/**
 * Binds the activity's four view fields from the inflated layout, and sends clicks on the area
 * label and the confirm button to onViewClicked. unbind reverses all of this. Every lookup
 * requires its view to exist with the expected type. DebouncingOnClickListener drops clicks that
 * follow another too closely. The two clickable views are kept so unbind can remove their
 * listeners, and unbind may run only once.
 */
public class OneKeyPickOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private OneKeyPickOrderActivity target;

    private View chooseAreaTvView;
    private View sureBtnView;

    public OneKeyPickOrderActivity_ViewBinding(OneKeyPickOrderActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has the wrong type. The quoted text names the
        // field in that error.
        target.pickTaskNumEt = Utils.findRequiredViewAsType(source, R.id.pick_task_num_et, "field 'pickTaskNumEt'", AppCompatEditText.class);
        View view3 = Utils.findRequiredView(source, R.id.choose_area_tv, "field 'chooseAreaTv' and method 'onViewClicked'");
        target.chooseAreaTv = Utils.castView(view3, R.id.choose_area_tv, "field 'chooseAreaTv'", TextView.class);
        chooseAreaTvView = view3;
        // The listener captures target, so it keeps the activity reachable from the view until
        // unbind removes it.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pickTaskLv = Utils.findRequiredViewAsType(source, R.id.pick_task_lv, "field 'pickTaskLv'", NoScrollListview.class);
        View view1 = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = Utils.castView(view1, R.id.sure_btn, "field 'sureBtn'", Button.class);
        sureBtnView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OneKeyPickOrderActivity target = this.target;
        // A second unbind fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickTaskNumEt = null;
        target.chooseAreaTv = null;
        target.pickTaskLv = null;
        target.sureBtn = null;


        // Removing the listeners drops the views' references to the activity held through the
        // anonymous listeners.
        chooseAreaTvView.setOnClickListener(null);
        chooseAreaTvView = null;
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;

    }

}
