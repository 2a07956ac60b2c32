/*
 * An empty class with no fields, so its instances carry no data.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class FUplateLabelResponse {
}
