/*
 * Reader connection states that ReadActivity tracks, starting at CONNECTING.
 */
package com.sylavik.k3.wms.ui.rfid

internal enum class ConnectStatus {
    CONNECTING, CONNECTED, DIS_CONNECTED
}
