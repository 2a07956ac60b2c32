/*
 * Wraps the list of WmToItemAndRollbackItem entries for a task detail; the list stays null until
 * setItemList is called.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 获取补货任务详细
 */
public class RollbackTaskDetailResponse {

	/**
	 * 任务明细列表
	 */
	private List<WmToItemAndRollbackItem> itemList;

	public List<WmToItemAndRollbackItem> getItemList() {
		return itemList;
	}

	public void setItemList(List<WmToItemAndRollbackItem> itemList) {
		this.itemList = itemList;
	}
}
