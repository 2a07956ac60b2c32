package com.sylavik.k3.wms.model;

/**
 * 耗材单号提交码上传的结果集
 */
public class UploadMaterialSubmitResponse {

}
