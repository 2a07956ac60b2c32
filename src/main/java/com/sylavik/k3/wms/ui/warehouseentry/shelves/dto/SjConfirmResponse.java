package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

import java.io.Serializable;

/**
 * 按容器确认上架结果
 */
public class SjConfirmResponse implements Serializable {
}
