package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 收货扫描包装码结果
 */
public class ReceiveScanPackageCodeResponse implements Serializable {
}
