package com.sylavik.k3.wms.model;

/**
 * 保存订单 PN 的返回
 */
public class SavePnResponse {

}
