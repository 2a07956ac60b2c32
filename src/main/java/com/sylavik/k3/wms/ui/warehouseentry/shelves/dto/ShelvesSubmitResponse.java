package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

/**
 * 提交
 */
public class ShelvesSubmitResponse {
}
