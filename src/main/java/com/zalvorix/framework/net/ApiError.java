/*
 * Carries a user-facing error message. The static factories build fixed messages for network
 * failure, timeout, server error and parse error, which ResultCallback picks according to the
 * transport failure type or the HTTP status.
 */
package com.zalvorix.framework.net;

/**
 * API错误
 *
 */

final public class ApiError {
    private String message;

    /**
     * 错误实体
     *
     * @param message message
     */
    public ApiError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * 错误类：网络连接失败
     */
    public static ApiError networkFailure() {
        return new ApiError("网络连接失败，请稍后重试");
    }

    /**
     * 错误类：连接超时
     */
    public static ApiError timeout() {
        return new ApiError("网络连接超时，请稍后重试");
    }

    /**
     * 错误类：服务器异常
     */
    public static ApiError serverError() {
        return new ApiError("服务器不稳定，请稍后重试");
    }

    /**
     * 错误类：解析异常
     */
    public static ApiError parseError() {
        return new ApiError("数据解析错误，请稍后重试");
    }
}
