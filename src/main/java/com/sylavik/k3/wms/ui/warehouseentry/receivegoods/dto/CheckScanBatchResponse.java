/*
 * A response type with no fields or methods; a reply mapped onto it keeps no data.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

public class CheckScanBatchResponse {
}
