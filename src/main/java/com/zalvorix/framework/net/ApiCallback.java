/*
 * Base for API result handlers: subclasses supply onSuccess, while error display and loading
 * dismissal go to an optional LoadingView and do nothing when none was given.
 */
package com.zalvorix.framework.net;

import com.zalvorix.framework.interfaces.LoadingView;

/**
 * API回调
 */
public abstract class ApiCallback<T> {
    private LoadingView listener;

    public ApiCallback() {
    }

    public ApiCallback(LoadingView listener) {
        this.listener = listener;
    }

    protected abstract void onSuccess(T data);

    protected void showError(ApiError apiError) {
        if (listener != null) {
            listener.showErrorMsg(apiError.getMessage());
        }
    }

    protected void dismissLoading() {
        if (listener != null) {
            listener.dismissLoadIndicator();
        }
    }
}
