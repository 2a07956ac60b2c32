package com.sylavik.k3.wms.model;

/**
 * 提交倒库返回
 */

public class JHWDumpSubmitResponse {
}
