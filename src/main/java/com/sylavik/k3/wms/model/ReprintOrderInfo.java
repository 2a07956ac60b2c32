package com.sylavik.k3.wms.model;

/**
 * 补打物流面单——物流面单扫描
 */
public class ReprintOrderInfo {
}
