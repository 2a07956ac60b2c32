package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 变更库存明细结果
 */
public class ChangeInventoryDetailsResponse implements Serializable {
}
