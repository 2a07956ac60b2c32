package com.zalvorix.framework.net

/**
 * ApiSubscriber 与 ResultCallback 是同一个回调：把 ApiCallback 接到 Retrofit 的 Call 上
 */
typealias ApiSubscriber<T> = ResultCallback<T>
