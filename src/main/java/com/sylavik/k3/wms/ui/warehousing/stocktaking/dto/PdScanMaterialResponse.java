package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;

/**
 * 盘点扫描物料结果
 */
public class PdScanMaterialResponse implements Serializable {
}
