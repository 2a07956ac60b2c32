package com.sylavik.k3.wms.model;

/**
 * 扫描不存储标签
 * 波次复核
 */
public class BatchCheckNoStoreLabelResponse {
}
