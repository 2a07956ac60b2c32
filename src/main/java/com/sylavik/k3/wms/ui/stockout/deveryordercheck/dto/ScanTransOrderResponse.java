/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class ScanTransOrderResponse {
}
