/*
 * Carries the parameters of a receive request made by scanning an inbound order or a box. These
 * are the inbound order number, order number, customer, warehouse, box number, scan type, an
 * external material ID and a handover number. All fields are Strings with plain accessors and no
 * defaults or checks, so each is null until set and nothing here requires any of them.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 收货API请求参数实体类（扫码入库单和收货箱）
 */

public class ScanInWareOrderRequest implements Serializable {
	/**
	 * 入库单号
	 */
	private String poId;
	
	/**
	 * 订单号
	 */
	private String orderId;
	
	/**
	 * 客户ID
	 */
	private String custId;
	
	/**
	 * 库房号
	 */
	private String houseId;

	/**
	 * 箱号
	 */
	private String boxId;
	
	/**
	 * 扫码类型
	 */
	private String scanType;

	/**
	 *外部物料ID
	 */
	private String pn;

	/*
	 *配送单号
	 * */
	private String handoverNo;

	public String getPn() {
		return pn;
	}

	public void setPn(String pn) {
		this.pn = pn;
	}

	/**
	 * Free-form string; no set of allowed values is enforced here.
	 */
	public String getScanType() {
		return scanType;
	}

	public void setScanType(String scanType) {
		this.scanType = scanType;
	}

	public String getPoId() {
		return poId;
	}

	public void setPoId(String poId) {
		this.poId = poId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getHouseId() {
		return houseId;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public String getBoxId() {
		return boxId;
	}

	public void setBoxId(String boxId) {
		this.boxId = boxId;
	}

	/**
	 * Null unless set, since handoverNo has no initializer.
	 */
	public String getHandoverNo() {
		return handoverNo;
	}

	public void setHandoverNo(String handoverNo) {
		this.handoverNo = handoverNo;
	}
}
