package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 整托校验请求
 */
public class FullPlateCheckRequest implements Serializable {
}
