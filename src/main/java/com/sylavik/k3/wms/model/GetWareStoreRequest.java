package com.sylavik.k3.wms.model;

/**
 * 查询仓库
 */
public class GetWareStoreRequest {

}
