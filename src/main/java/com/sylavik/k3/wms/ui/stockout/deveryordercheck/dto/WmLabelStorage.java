package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

/**
 * 标签库存
 */
public class WmLabelStorage implements Serializable {
}
