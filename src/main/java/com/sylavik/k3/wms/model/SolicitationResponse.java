package com.sylavik.k3.wms.model;

public class SolicitationResponse {
    private String oId;
    private String mailNO;//中英文运单号

	public SolicitationResponse() {

	}

	public SolicitationResponse(String oId, String mailNO) {
		this.oId = oId;
		this.mailNO = mailNO;
	}

	/**
	 * 获取
	 * @return oId
	 */
	public String getOld() {
		// As in the request, getOld and setOld expose oId under the bean property name old. mailNO
		// is unaffected.
		return oId;
	}

	/**
	 * 设置
	 * @param oId
	 */
	public void setOld(String oId) {
		this.oId = oId;
	}

	/**
	 * 获取
	 * @return mailNO
	 */
	public String getMailNO() {
		return mailNO;
	}

	/**
	 * 设置
	 * @param mailNO
	 */
	public void setMailNO(String mailNO) {
		this.mailNO = mailNO;
	}
}
