/*
 * Carries a receive request made by scanning a box, pallet or container: the stock location,
 * customer, raw scanned value and an order type. All four fields are Strings with no defaults, so
 * any unset field is null.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 收货API请求参数实体类（扫码箱或托盘/容器）
 */

public class ScanMaterielBoxRequest implements Serializable {
	/**
	 * 库存地ID
	 */
	private String stockId;

	/**
	 * 客户ID
	 */
	private String custId;
	
	/**
	 * 扫描数据
	 */
	private String scanValue;
	
	/**
	 * 订单类型
	 */
	private String orderTypeId;

	public String getStockId() {
		return stockId;
	}

	public void setStockId(String stockId) {
		this.stockId = stockId;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	/**
	 * Returned exactly as set; no trimming or parsing happens here.
	 */
	public String getScanValue() {
		return scanValue;
	}

	public void setScanValue(String scanValue) {
		this.scanValue = scanValue;
	}

	public String getOrderTypeId() {
		return orderTypeId;
	}

	public void setOrderTypeId(String orderTypeId) {
		this.orderTypeId = orderTypeId;
	}
}
