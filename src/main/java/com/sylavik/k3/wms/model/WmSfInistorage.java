/*
 * Serializable record of one storage entry linking a place RFID, a container label and a QR code,
 * with an id and creation time; the string setters trim their input while the three-argument
 * constructor does not.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.util.Date;

/**
 * (WmSfInistorage)表实体类
 */
public class WmSfInistorage implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 实体ID
	 */
	private Integer infoId;
	/**
	 * 存放rfid
	 */
	private String infoPlaceId;
	/**
	 * 储存标签
	 */
	private String infoContainerId;
	/**
	 * 二维码
	 */
	private String infoQrcode;
	/**
	 * 实体创建时间
	 */
	private Date createTime;

	/**
	 * Assigns the values unchanged, so " A1 " keeps its spaces here, whereas setInfoPlaceId(" A1
	 * ") would store "A1"; infoId and createTime stay null.
	 */
	public WmSfInistorage(String infoPlaceId, String infoContainerId, String infoQrcode) {
		this.infoPlaceId = infoPlaceId;
		this.infoContainerId = infoContainerId;
		this.infoQrcode = infoQrcode;
	}

	public WmSfInistorage() {
	}

	public Integer getInfoId() {
		return infoId;
	}

	public void setInfoId(Integer infoId) {
		this.infoId = infoId;
	}

	public String getInfoPlaceId() {
		return infoPlaceId;
	}

	public void setInfoPlaceId(String infoPlaceId) {
		// The null check lets null pass through as null, since calling trim on it would throw
		// NullPointerException.
		this.infoPlaceId = infoPlaceId == null ? null : infoPlaceId.trim();
	}

	public String getInfoContainerId() {
		return infoContainerId;
	}

	public void setInfoContainerId(String infoContainerId) {
		this.infoContainerId = infoContainerId == null ? null : infoContainerId.trim();
	}

	public String getInfoQrcode() {
		return infoQrcode;
	}

	public void setInfoQrcode(String infoQrcode) {
		this.infoQrcode = infoQrcode == null ? null : infoQrcode.trim();
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

}
