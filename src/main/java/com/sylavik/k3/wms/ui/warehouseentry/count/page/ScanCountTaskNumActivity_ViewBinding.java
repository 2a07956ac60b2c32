/*
 * Binds ScanCountTaskNumActivity's order list, number field and confirm button from the given root
 * view, and routes confirm clicks to the activity's onViewClicked. unbind clears those fields and
 * the click listener and may be called only once.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.page;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

/**
 * 扫描清点单号页面的视图绑定
 *
 */
public class ScanCountTaskNumActivity_ViewBinding implements Unbinder {
    private ScanCountTaskNumActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View sureBtnView;

    public ScanCountTaskNumActivity_ViewBinding(final ScanCountTaskNumActivity target, View source) {
        this.target = target;

        target.rvCountOrder = Utils.findRequiredViewAsType(source, R.id.rv_count_order, "field 'rvCountOrder'", RecyclerView.class);
        target.countTaskNumEt = Utils.findRequiredViewAsType(source, R.id.count_task_num_et, "field 'countTaskNumEt'", AppCompatEditText.class);
        View view;
        // findRequiredView throws if sure_btn is missing, with a message naming the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        sureBtnView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding them to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScanCountTaskNumActivity target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCountOrder = null;
        target.countTaskNumEt = null;
        target.sureBtn = null;

        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
    }
}
