/*
 * Update download listener whose start, progress, finish and error callbacks all do nothing.
 */
package com.sylavik.k3.wms.ui.home

import listener.UpdateDownloadListener

class UpdateListener : UpdateDownloadListener {

    override fun onStart() {
    }

    override fun onDownload(progress: Int) {
    }

    override fun onFinish() {
    }

    override fun onError(throwable: Throwable) {
    }
}
