package com.sylavik.k3.wms.ui.stockout.pickorderaggregation.dto;

import java.io.Serializable;

/**
 * 拣货单汇集：提交
 */
public class PickSubmitRequest implements Serializable {
}
