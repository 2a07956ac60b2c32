package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

/**
 * 调用盘点库位P审核状态
 */
public class StockTakeModifyStateResponse {
}
