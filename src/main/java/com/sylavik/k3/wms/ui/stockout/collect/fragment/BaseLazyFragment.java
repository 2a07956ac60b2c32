/*
 * A base for lazy fragments that adds a loading dialog, typed view lookup, starting an activity by
 * class, and EventBus delivery. initView creates the dialog and registers with EventBus, and
 * onDestroyView unregisters, so subclasses that override initView need to call super. EventMessage
 * posts arrive on the main thread and go to onEventReceived, or to onStickyEventReceived for
 * sticky posts; subclasses override these.
 */
package com.sylavik.k3.wms.ui.stockout.collect.fragment;

import android.content.Intent;
import android.view.View;

import com.zalvorix.framework.eventbus.EventBusHelper;
import com.zalvorix.framework.eventbus.EventMessage;
import com.zalvorix.framework.widget.loading.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLazyFragment extends LazyFragment {

    private LoadingDialog loadingDialog;

    @Override
    protected void initView(View rootView) {
        loadingDialog = new LoadingDialog(context);
        if (isEventBusEnabled()) {
            //注册EventBus
            EventBusHelper.register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isEventBusEnabled()) {
            //注销EventBus
            EventBusHelper.unregister(this);
        }
    }

    public final <T extends View> T findView(int id) {
        // Returns null before the root view exists. The cast is unchecked, so asking for the wrong
        // type fails where the caller uses the result.
        return rootView == null ? null : (T)rootView.findViewById(id);
    }

    public <T> void startActivityByClass(Class<T> target) {
        Intent intent = new Intent(context, target);
        context.startActivity(intent);
    }

    /**
     * Sets cancelable and the message; LoadingDialog.setMessage shows the dialog when it is not showing.
     */
    public void showLoading(String msg) {
        // Relies on initView having created loadingDialog, because before that the field is null.
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage(msg);
    }

    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 以下是EventBus
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage message) {
        if (message != null) {
            onEventReceived(message);
        }
    }

    /**
     * Being sticky, this also delivers the last sticky EventMessage posted before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(EventMessage message) {
        if (message != null) {
            onStickyEventReceived(message);
        }
    }

    protected void onEventReceived(EventMessage message) {

    }

    protected void onStickyEventReceived(EventMessage message) {

    }

    /**
     * A subclass returns false to skip registration. The same value is checked again when
     * unregistering, so it must not change during the fragment's life.
     */
    protected boolean isEventBusEnabled() {
        return true;
    }

}
