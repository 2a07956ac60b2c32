/*
 * Wraps one string result, null until setSfinistorage is called; the explicit null initializer
 * equals the default.
 */
package com.sylavik.k3.wms.model;

public class WmSfInistorageOutParamDto {

	private String sfinistorage = null;

	public String getSfinistorage() {
		return sfinistorage;
	}

	public void setSfinistorage(String sfinistorage) {
		this.sfinistorage = sfinistorage;
	}

}
