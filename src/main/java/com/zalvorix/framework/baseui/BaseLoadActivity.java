/*
 * Adds a loading indicator and request cancellation to BaseActivity. showLoadIndicator shows a
 * LoadIndicatorDialog under the tag "LOAD_INDICATE_DIALOG", and dismissLoadIndicator finds it
 * again by that tag. When the user cancels the dialog, it calls onCancel here, which cancels the
 * request stored in call; onDestroy cancels it as well. A subclass stores its current retrofit
 * Call in that field.
 */
package com.zalvorix.framework.baseui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zalvorix.framework.R;
import com.zalvorix.framework.interfaces.LoadingView;
import com.zalvorix.framework.util.StatusBarUtil;
import com.zalvorix.framework.util.ToastUtils2;

import retrofit2.Call;

public abstract class BaseLoadActivity extends BaseActivity implements LoadIndicatorDialog.CancelCallback, LoadingView {

    /**
     * Only one request is tracked, and assigning a new Call replaces the earlier one.
     */
    protected Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseActivity.onCreate has finished, so after initData.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.statusbar_color), 0);
    }

    /**
     * 显示加载提示
     */
    public void showLoadIndicator() {
        // Each call creates a new dialog, so two calls in a row show two indicators.
        LoadIndicatorDialog.newInstance().showIndicator(getSupportFragmentManager());
    }

    /**
     * 隐藏加载提示
     */
    @Override
    public void dismissLoadIndicator() {
        // The tag must match the one used in showIndicator.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("LOAD_INDICATE_DIALOG");
        if (fragment != null && fragment instanceof LoadIndicatorDialog) {
            ((LoadIndicatorDialog) fragment).dismiss();
        }
    }

    /**
     * 展示失败信息
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils2.showError(errorMsg);
    }

    /**
     * 用于 LoadIndicatorDialog 取消的回调
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // A call that is already cancelled is left alone.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    /**
     * 界面销毁处理
     */
    @Override
    protected void onDestroy() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        super.onDestroy();
    }
}
