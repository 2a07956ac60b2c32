/*
 * Records one received entry: a received flag, a BigDecimal quantity, a NoOrderItem and a
 * CreatePutAwayItem. They are kept as independent fields with no checks between them.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;

import java.math.BigDecimal;

/**
 * 已收货记录
 */
public class ReceivedData {
	private boolean received;
	/**
	 * The quantity is a BigDecimal and stays null until it is set, unlike the received flag, which
	 * defaults to false.
	 */
	private BigDecimal qty;
	private NoOrderItem item;
	private CreatePutAwayItem putAwayItem;

	public boolean isReceived() {
		return received;
	}

	public void setReceived(boolean received) {
		this.received = received;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public NoOrderItem getItem() {
		return item;
	}

	public void setItem(NoOrderItem item) {
		this.item = item;
	}

	public CreatePutAwayItem getPutAwayItem() {
		return putAwayItem;
	}

	public void setPutAwayItem(CreatePutAwayItem putAwayItem) {
		this.putAwayItem = putAwayItem;
	}
}
