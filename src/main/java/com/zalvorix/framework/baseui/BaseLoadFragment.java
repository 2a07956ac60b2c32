/*
 * Fragment counterpart of BaseLoadActivity. It looks up the indicator dialog by the shared tag in
 * the child fragment manager and dismisses it, and it shows errors through ToastUtils2. Its cancel
 * callback does nothing.
 */
package com.zalvorix.framework.baseui;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.zalvorix.framework.interfaces.LoadingView;
import com.zalvorix.framework.util.ToastUtils2;

/**
 * Fragment的基类
 * 1.统一处理相同的逻辑
 *
 */
public abstract class BaseLoadFragment extends BaseFragment implements LoadIndicatorDialog.CancelCallback, LoadingView {

    /**
     * 隐藏加载提示
     */
    @Override
    public void dismissLoadIndicator() {
        // Searches the child fragment manager, so an indicator shown through the Activity's
        // manager is not found here.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("LOAD_INDICATE_DIALOG");
        if (fragment != null && fragment instanceof LoadIndicatorDialog) {
            ((LoadIndicatorDialog) fragment).dismiss();
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils2.showError(errorMsg);
    }

    /**
     * 用于 LoadIndicatorDialog 取消的回调
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
