package com.sylavik.k3.wms.api

import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError

object ApiServiceHolder  {

    /**
     * Created once, on first access to ApiServiceHolder, and shared by every caller.
     */
    val service: WarehouseApi = RetrofitEngine.get()


    class  CallbackObserver( private val onSuccessCallback:  (t:Any?) -> Unit,
                             private val onErrorCallback:  (error:ApiError) -> Unit,
                             private val loadingView: LoadingView?,
                             listener: LoadingView) : ApiCallback<Any?>( listener) {


        override fun onSuccess(t: Any?) {
            onSuccessCallback.invoke(t)
        }

        override fun showError(error: ApiError) {
            // The base error handling runs before the caller's callback.
            super.showError(error)
            onErrorCallback.invoke(error)
        }


    }
}
