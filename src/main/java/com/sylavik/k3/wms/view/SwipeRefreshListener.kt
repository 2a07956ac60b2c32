/*
 * Adapts a Kotlin lambda to SwipeRefreshLayout's refresh listener and calls it on each pull.
 */
package com.sylavik.k3.wms.view

import android.support.v4.widget.SwipeRefreshLayout

internal class SwipeRefreshListener(private val refreshCallback: () -> Unit) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        refreshCallback()
    }
}
