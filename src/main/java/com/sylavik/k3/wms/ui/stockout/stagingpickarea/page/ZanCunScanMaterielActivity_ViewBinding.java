/*
 * Binds the activity's view fields to views found under a root view, wires the submit button, and
 * clears it all on unbind. The constructor looks up each id with findRequiredViewAsType, which
 * throws when a view is missing or of the wrong type. Submit clicks are routed through a
 * DebouncingOnClickListener into onViewClicked. unbind may run only once: it nulls the stored
 * target to mark the bindings cleared and throws IllegalStateException on a second call.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.zalvorix.framework.widget.NoScrollListview;

public class ZanCunScanMaterielActivity_ViewBinding implements Unbinder {
    private ZanCunScanMaterielActivity targetActivity;

    /**
     * Kept so that unbind can detach the click listener after the target's field has been nulled.
     */
    private View submitBtnView;

    public ZanCunScanMaterielActivity_ViewBinding(ZanCunScanMaterielActivity target, View source) {
        this.targetActivity = target;

        target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'materielNameTv'", TextView.class);
        target.shouldPickNumTv = Utils.findRequiredViewAsType(source, R.id.should_pick_num_tv, "field 'shouldPickNumTv'", TextView.class);
        target.pickNumEt = Utils.findRequiredViewAsType(source, R.id.pick_num_et, "field 'pickNumEt'", AppCompatEditText.class);
        target.zancunScanMaterielLv = Utils.findRequiredViewAsType(source, R.id.zancun_scan_materiel_lv, "field 'zancunScanMaterielLv'", NoScrollListview.class);
        // Fetched as a plain View first because it serves both the submitBtn field and the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
        submitBtnView = view;
        // Butter Knife's debouncing listener filters rapid repeated clicks, so one tap does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.changeContainerCb = Utils.findRequiredViewAsType(source, R.id.change_container_cb, "field 'changeContainerCb'", CheckBox.class);
        target.plateTv = Utils.findRequiredViewAsType(source, R.id.plate_tv, "field 'plateTv'", TextView.class);
        target.surplusNumTv = Utils.findRequiredViewAsType(source, R.id.surplus_num_tv, "field 'surplusNumTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ZanCunScanMaterielActivity target = this.targetActivity;
        // Guards against a second unbind, since targetActivity is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.targetActivity = null;

        target.materielNameTv = null;
        target.shouldPickNumTv = null;
        target.pickNumEt = null;
        target.zancunScanMaterielLv = null;
        target.submitBtn = null;
        target.changeContainerCb = null;
        target.plateTv = null;
        target.surplusNumTv = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
    }
}
