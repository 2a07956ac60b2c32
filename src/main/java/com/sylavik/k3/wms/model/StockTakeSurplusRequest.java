package com.sylavik.k3.wms.model;

/**
 * 盘盈提交
 */
public class StockTakeSurplusRequest {

}
