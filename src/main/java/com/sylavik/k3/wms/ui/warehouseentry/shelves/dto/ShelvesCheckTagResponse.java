/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

public class ShelvesCheckTagResponse {
}
