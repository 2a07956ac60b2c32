package com.sylavik.k3.wms.model;

/**
 * 退货收货单（分页）
 */
public class ReturnReceiveOrderDto {

}
