package com.sylavik.k3.wms.util

import java.math.BigDecimal

/**
 * 数量显示：去掉末尾多余的0，null 或 0 显示 "0"
 */
fun BigDecimal?.formatDecimal(): String = NumberUtils.formatDecimal(this)
