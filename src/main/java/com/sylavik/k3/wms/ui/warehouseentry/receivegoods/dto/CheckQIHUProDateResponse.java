/*
 * An empty response type that declares no fields, so nothing from a reply is kept.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

public class CheckQIHUProDateResponse {

}
