/*
 * Declares no fields or methods; an instance carries only its type.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

public class ReceiveCheckContainerMixResponse {
}
