package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

/**
 * The reference-place request (AppReferencePlace): the same fields as the allot request.
 */
public class ConsultWareRequest extends AllotWareRequest {
}
