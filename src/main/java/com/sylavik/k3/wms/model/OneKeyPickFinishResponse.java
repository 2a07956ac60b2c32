package com.sylavik.k3.wms.model;

/**
 * 一键拣货完成
 */
public class OneKeyPickFinishResponse {
}
