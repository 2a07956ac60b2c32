package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import com.sylavik.k3.wms.model.PageListDto;

/**
 * 未收货入库单分页数据
 */
public class InwareOrderListDto extends PageListDto<WmPoDto> {
}
