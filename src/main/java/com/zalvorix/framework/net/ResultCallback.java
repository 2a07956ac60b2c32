/*
 * Adapts Retrofit's callback to ApiCallback. A response whose envelope reports success delivers
 * its data, and any other response shows an error. Transport failures are mapped to fixed ApiError
 * kinds. A canceled call triggers no callback at all, not even loading dismissal. One specific
 * server message also clears cached data and opens the login route through ARouter.
 */
package com.zalvorix.framework.net;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonSyntaxException;
import com.zalvorix.framework.model.ApiResponse;
import com.zalvorix.framework.util.AppContext;
import com.zalvorix.framework.util.CacheCleaner;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * API结果回调
 */
final public class ResultCallback<T> implements Callback<ApiResponse<T>> {
    private ApiCallback<T> callback;

    public ResultCallback(ApiCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        // Loading is dismissed before branching, so in both callbacks every outcome of a
        // non-canceled call hides the indicator.
        if (!call.isCanceled()) {
            callback.dismissLoading();
            // A non-2xx HTTP status gets the generic server error, while a 2xx body is judged by
            // the envelope's own success flag.
            if (response.isSuccessful()) {
                ApiResponse<T> body = response.body();
                if (body.isSuccess()) {
                    callback.onSuccess(body.getData());
                } else {
                    callback.showError(new ApiError(body.getMessage()));
                    // Only an exact match of this message triggers cache clearing and navigation
                    // to the login route, and the error has already been shown either way.
                    if (TextUtils.equals("请重新登录", body.getMessage())) {
                        try {
                            Application application = AppContext.getApplication();
                            new CacheCleaner(application.getApplicationContext()).clean();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ARouter.getInstance().build("/login/loginActivity").navigation();
                    }
                }
            } else {
                callback.showError(ApiError.serverError());
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<T>> call, Throwable throwable) {
        throwable.printStackTrace();
        if (!call.isCanceled()) {
            callback.dismissLoading();
            // Timeouts and malformed JSON get their own messages, and every other throwable,
            // including other IOExceptions, is reported as a network failure.
            if (throwable instanceof SocketTimeoutException) {
                callback.showError(ApiError.timeout());
            } else if (throwable instanceof JsonSyntaxException) {
                callback.showError(ApiError.parseError());
            } else {
                callback.showError(ApiError.networkFailure());
            }
        }
    }
}
