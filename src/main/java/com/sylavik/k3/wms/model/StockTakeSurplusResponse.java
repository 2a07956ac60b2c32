package com.sylavik.k3.wms.model;

/**
 * 盘盈提交返回
 */
public class StockTakeSurplusResponse {

}
