package com.sylavik.k3.wms.model;

/**
 * @Description: 合并装箱提交
 */
public class CombinedPackingBoxSubmitResponse {
}
