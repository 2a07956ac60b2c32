package com.sylavik.k3.wms.model;

import java.io.Serializable;

/**
 * 订单
 */
public class PoDto implements Serializable {

}
