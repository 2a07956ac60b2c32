/*
 * Maps a state code to a string resource id. F, A, Q and O each have an entry, and any other code
 * falls back to A's resource.
 */
package com.sylavik.k3.wms.ui.warehousing.backwards.adapter

import com.sylavik.k3.wms.beteng.product.R

/**
 * 状态码转字符串
 */
fun resolveStateRes(stateCode: String): Int {
    val res = when (stateCode) {
        "F" -> R.string.state_f
        "A" -> R.string.qd_normal
        "Q" -> R.string.rk_qc
        "O" -> R.string.state_o
        else -> R.string.qd_normal
    }
    return res
}
