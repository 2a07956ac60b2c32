/*
 * Butter Knife binder for ScanContainerActivity: it assigns the code field and gives the generate,
 * already-received and confirm buttons debounced listeners that all call the activity's
 * onClick(View). The three button views are kept so unbind can detach their listeners and release
 * the references.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class ScanContainerActivity_ViewBinding implements Unbinder {
    private ScanContainerActivity target;

    /**
     * Kept only so unbind can remove this button's listener.
     */
    private View generateContainerCodeView;

    private View alreadyReceiveView;

    private View sureView;

    public ScanContainerActivity_ViewBinding(final ScanContainerActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or is not a NoAutoPopInputMethodEditText.
        target.containerEt = Utils.findRequiredViewAsType(source, R.id.container_et, "field 'containerEt'", NoAutoPopInputMethodEditText.class);
        view = Utils.findRequiredView(source, R.id.btnGenerateContainerCode, "method 'onClick'");
        generateContainerCodeView = view;
        // A Butter Knife debouncing listener ignores a click that arrives while an earlier click
        // is still being handled; each button passes itself so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.already_receive_btn, "method 'onClick'");
        alreadyReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onClick'");
        sureView = view;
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
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerEt = null;

        // Listeners are removed before the references are dropped so the buttons no longer call
        // into the activity.
        generateContainerCodeView.setOnClickListener(null);
        generateContainerCodeView = null;
        alreadyReceiveView.setOnClickListener(null);
        alreadyReceiveView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
