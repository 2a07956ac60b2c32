package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

/**
 * 扫描单据明细
 */
public class ScanOrderItemDto implements Serializable {
}
