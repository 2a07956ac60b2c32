/*
 * Connects ConfirmPlaceActivity to its inflated layout. The constructor looks up five required
 * views and stores them in the activity's fields. It also attaches debounced click listeners to
 * the next and submit buttons, and both listeners call the activity's onViewClicked with the
 * clicked view. unbind reverses all of this, may be called only once, nulls the activity fields
 * and detaches the listeners.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ConfirmPlaceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ConfirmPlaceActivity target;

    /**
     * Kept only so unbind can remove the click listeners, because the activity holds no fields for
     * these two buttons.
     */
    private View viewBtNext;
    private View viewBtSubmit;

    public ConfirmPlaceActivity_ViewBinding(final ConfirmPlaceActivity target, View source) {
        this.target = target;

        View view;
        target.etMissionNum = Utils.findRequiredViewAsType(source, R.id.et_mission_num, "field 'etMissionNum'", AppCompatEditText.class);
        target.tvSysPlace = Utils.findRequiredViewAsType(source, R.id.tv_sys_place, "field 'tvSysPlace'", TextView.class);
        target.tvStorageContain = Utils.findRequiredViewAsType(source, R.id.tv_storage_contain, "field 'tvStorageContain'", TextView.class);
        target.etStorageContain = Utils.findRequiredViewAsType(source, R.id.et_storage_contain, "field 'etStorageContain'", AppCompatEditText.class);
        target.tvShelvesPosition = Utils.findRequiredViewAsType(source, R.id.tv_shelves_position, "field 'tvShelvesPosition'", TextView.class);
        // findRequiredView throws when the id is absent from the layout, so a layout without
        // bt_next or bt_submit fails at binding time rather than on the first click.
        view = Utils.findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
        viewBtNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        viewBtSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmPlaceActivity target = this.target;
        // A second call fails here instead of dereferencing the view fields that the first call
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMissionNum = null;
        target.tvSysPlace = null;
        target.tvStorageContain = null;
        target.etStorageContain = null;
        target.tvShelvesPosition = null;

        viewBtNext.setOnClickListener(null);
        viewBtNext = null;
        viewBtSubmit.setOnClickListener(null);
        viewBtSubmit = null;
    }
}
