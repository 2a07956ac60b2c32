/*
 * Connects ZanCunScanPlateActivity's annotated fields to views in its inflated layout and sends
 * clicks on both buttons to onViewClicked. The constructor finds each view by id and fails if a
 * view is missing or has the wrong type. unbind nulls every field and removes both click
 * listeners, and it may be called only once.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ZanCunScanPlateActivity_ViewBinding implements Unbinder {
    private ZanCunScanPlateActivity target;

    /**
     * Both button views are kept so unbind can still detach their listeners after the activity's
     * fields are nulled.
     */
    private View nextWareBtnView;
    private View sureBtnView;

    public ZanCunScanPlateActivity_ViewBinding(final ZanCunScanPlateActivity target, View source) {
        this.target = target;

        View view;
        target.taskRowEt = Utils.findRequiredViewAsType(source, R.id.task_row_et, "field 'taskRowEt'", AppCompatEditText.class);
        target.systemWareTv = Utils.findRequiredViewAsType(source, R.id.system_ware_tv, "field 'systemWareTv'", TextView.class);
        target.plateTv = Utils.findRequiredViewAsType(source, R.id.plate_tv, "field 'plateTv'", TextView.class);
        target.plateEt = Utils.findRequiredViewAsType(source, R.id.plate_et, "field 'plateEt'", AppCompatEditText.class);
        // The variable view is reused for each button; it is copied into its own field before
        // being reassigned.
        view = Utils.findRequiredView(source, R.id.next_ware_btn, "field 'nextWareBtn' and method 'onViewClicked'");
        target.nextWareBtn = Utils.castView(view, R.id.next_ware_btn, "field 'nextWareBtn'", Button.class);
        nextWareBtnView = view;
        // Both buttons call the same onViewClicked, which tells them apart by view id; the
        // debouncing listener drops a repeat click that arrives before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        sureBtnView = view;
        // Registered the same way as the next-item button, so a quick double tap on confirm does
        // not open the next page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZanCunScanPlateActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.taskRowEt = null;
        target.systemWareTv = null;
        target.plateTv = null;
        target.plateEt = null;
        target.nextWareBtn = null;
        target.sureBtn = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        nextWareBtnView.setOnClickListener(null);
        nextWareBtnView = null;
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
    }
}
