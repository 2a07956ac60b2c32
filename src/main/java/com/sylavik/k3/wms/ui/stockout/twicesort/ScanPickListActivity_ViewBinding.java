/*
 * Connects ScanPickListActivity's three views to its fields and the submit button's clicks to
 * onViewClicked; unbind undoes both.
 */
package com.sylavik.k3.wms.ui.stockout.twicesort;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.zalvorix.framework.widget.NoScrollListview;

public class ScanPickListActivity_ViewBinding implements Unbinder {
    private ScanPickListActivity target;

    private View submitView;

    public ScanPickListActivity_ViewBinding(final ScanPickListActivity target, View source) {
        this.target = target;
        // The findRequired calls throw if the layout lacks the view or the view has the wrong
        // type, and name the field in the message.
        target.etPickMissionNum = Utils.findRequiredViewAsType(source, R.id.et_pick_mission_num, "field 'etPickMissionNum'", AppCompatEditText.class);
        target.twiceSortLv = Utils.findRequiredViewAsType(source, R.id.twice_sort_lv, "field 'twiceSortLv'", NoScrollListview.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        // The button view is kept so unbind can still detach its listener after the target's
        // fields are nulled.
        submitView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not load the
        // detail twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ScanPickListActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPickMissionNum = null;
        target.twiceSortLv = null;
        target.btSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
