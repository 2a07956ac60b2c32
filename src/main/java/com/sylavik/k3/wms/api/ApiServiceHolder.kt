/*
 * Holds one WarehouseApi, fetched from RetrofitEngine.get() the first time this object is used and
 * reachable as service, getService() or the top-level apiService. CallbackObserver adapts
 * ApiCallback to lambdas: a success goes to onSuccessCallback, while an error first runs the base
 * showError and then onErrorCallback.
 */
package com.sylavik.k3.wms.api

import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError

object ApiServiceHolder  {

    @get:JvmName("service")
    val service: WarehouseApi = RetrofitEngine.get()

    fun getService(): WarehouseApi = service


    class  CallbackObserver<T>( private val onSuccessCallback:  (t:T) -> Unit,
                             private val onErrorCallback:  (error:ApiError) -> Unit,
                             private val loadingView: LoadingView?,
                             listener: LoadingView) : ApiCallback<T>( listener) {


        override fun onSuccess(t: T) {
            onSuccessCallback.invoke(t)
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            onErrorCallback.invoke(error)
        }


    }
}

/**
 * The same WarehouseApi as ApiServiceHolder.service.
 */
val apiService: WarehouseApi
    get() = ApiServiceHolder.service
