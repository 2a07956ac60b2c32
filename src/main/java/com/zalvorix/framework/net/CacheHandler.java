/*
 * Network interceptor that passes every request on unchanged and empties the local cache when the
 * answer has status 401. The response is always handed back, whatever its status; if clean()
 * throws, that IOException leaves intercept in place of the response.
 */
package com.zalvorix.framework.net;

import com.zalvorix.framework.util.CacheCleaner;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 会话失效（HTTP 401）时清除本地缓存，和 ResultCallback 收到“请重新登录”时一样
 */
public class CacheHandler implements Interceptor {
    private final CacheCleaner cleaner;

    public CacheHandler(CacheCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            cleaner.clean();
        }
        return response;
    }
}
