/*
 * Wraps a list of PackageItem objects in the field wmReturnPakages, given at construction and
 * replaceable through its setter.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class CreatePackageRequest {
	
	private List<PackageItem> wmReturnPakages;

	public CreatePackageRequest(List<PackageItem> wmReturnPakages) {
		this.wmReturnPakages = wmReturnPakages;
	}

	public List<PackageItem> getWmReturnPakages() {
		return wmReturnPakages;
	}

	public void setWmReturnPakages(List<PackageItem> wmReturnPakages) {
		this.wmReturnPakages = wmReturnPakages;
	}

}
