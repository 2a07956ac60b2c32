/*
 * Ties one uuid to a list of ScannedTagItem entries and to the NoOrderItem and CreatePutAwayItem
 * they relate to. The four fields are set independently, so any of them may be null while the
 * others are filled.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;

import java.util.List;

/**
 * 扫描的标签 List
 */
public class ScannedListTagItem {
	/**
	 * 标签UUID
	 */
	private String uuid;

	/**
	 * 条码列表
	 */
	private List<ScannedTagItem> items;

	/**
	 * 收货明细
	 */
	private NoOrderItem noOrderItem;

	/**
	 * 上架明细
	 */
	private CreatePutAwayItem putAwayItem;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through the returned list show
	 * up in this object.
	 */
	public List<ScannedTagItem> getItems() {
		return items;
	}

	public void setItems(List<ScannedTagItem> items) {
		this.items = items;
	}

	public NoOrderItem getNoOrderItem() {
		return noOrderItem;
	}

	public void setNoOrderItem(NoOrderItem noOrderItem) {
		this.noOrderItem = noOrderItem;
	}

	public CreatePutAwayItem getPutAwayItem() {
		return putAwayItem;
	}

	public void setPutAwayItem(CreatePutAwayItem putAwayItem) {
		this.putAwayItem = putAwayItem;
	}
}
