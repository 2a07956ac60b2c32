package com.sylavik.k3.wms.model;

/**
 * 退货收货单查询
 */
public class ReturnReceiveOrderRequest {

}
