package com.sylavik.k3.wms.model;

/**
 * 提交订单
 */
public class PhysicalDeliverySubmitResponse {

}
