package com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto;

import java.io.Serializable;

/**
 * 立体库收货：入库单校验结果
 */
public class CheckInwareOrderResponse implements Serializable {
}
