package com.sylavik.k3.wms.base;

/**
 * 表示void
 */
public class Void {
}
