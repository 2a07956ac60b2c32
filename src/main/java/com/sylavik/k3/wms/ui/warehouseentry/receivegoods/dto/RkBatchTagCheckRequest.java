package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 入库批量标签校验请求
 */
public class RkBatchTagCheckRequest implements Serializable {
}
