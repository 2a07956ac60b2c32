package com.sylavik.k3.wms.ui.stockout.confirmdeliverarea.dto;

import java.io.Serializable;

/**
 * 确认发货区响应dto
 */

public class DeliverAreaConfirmResponse implements Serializable {

}
