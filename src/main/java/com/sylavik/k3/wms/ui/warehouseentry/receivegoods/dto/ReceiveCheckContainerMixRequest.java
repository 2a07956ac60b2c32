package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 收货容器混放校验请求
 */
public class ReceiveCheckContainerMixRequest implements Serializable {
}
