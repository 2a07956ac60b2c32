/*
 * Type with no fields or methods, so an instance holds no data.
 */
package com.sylavik.k3.wms.model;

public class AppAssignCarrierResponse {
}
