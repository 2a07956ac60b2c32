package com.sylavik.k3.wms.model;

/**
 * @Program: com.sylavik.k3.wms.model
 * @Description:验证托盘条码
 */
public class ContainerDetail {
}
