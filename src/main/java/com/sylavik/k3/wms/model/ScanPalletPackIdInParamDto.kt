/*
 * Request for scanning a pallet pack code, with optional order, order line and check flag.
 */
package com.sylavik.k3.wms.model

data class ScanPalletPackIdInParamDto(
        val custId: String,
        val packId: String, //拼托码
        val orderId: String? = null, //订单号
        val item: Int? = null,  //订单行
        val flag: Int = 1 // 拼托校验标记
)
