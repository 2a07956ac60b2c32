package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;

/**
 * 货位类型
 */
public class BaPlaceType implements Serializable {
}
