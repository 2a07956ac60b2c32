package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 拼箱信息
 */
public class PinxiangInfoDto implements Serializable {
}
