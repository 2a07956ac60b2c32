package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.io.Serializable;

/**
 * 物料装箱
 */
public class WmMaterialStuffingDto implements Serializable {
}
