/*
 * Callback contract receiving an ApiError when an operation reports failure.
 */
package com.zalvorix.framework.listener;

import com.zalvorix.framework.net.ApiError;

/**
 * fail事件回调
 */

public interface OnFailListener {
    void onFail(ApiError apiError);
}
