package com.sylavik.k3.wms.model;

/**
 * 按运单号查询订单
 */
public class PoByMailNoResponse {

}
