/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.sylavik.k3.wms.model;

public class MaterialCheckScanSubmitResponse {
}
