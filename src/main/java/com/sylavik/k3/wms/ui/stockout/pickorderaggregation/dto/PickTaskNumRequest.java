package com.sylavik.k3.wms.ui.stockout.pickorderaggregation.dto;

import java.io.Serializable;

/**
 * 拣货单汇集：查任务号
 */
public class PickTaskNumRequest implements Serializable {
}
