/*
 * Wraps a list of WmSfInistorage records as one input parameter; the list is stored as given and
 * is null until set.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class WmSfInistorageInParamDto {

	/**
	 * 实体列表
	 */
	private List<WmSfInistorage> list;

	public List<WmSfInistorage> getList() {
		return list;
	}

	public void setList(List<WmSfInistorage> list) {
		this.list = list;
	}

}
