/*
 * Declares a serializable type with no fields, so every instance carries no data.
 */
package com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto;

import java.io.Serializable;

public class AskRoadwayRequest implements Serializable {
}
