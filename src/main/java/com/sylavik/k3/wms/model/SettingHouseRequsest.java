/*
 * Requests a switch to another warehouse, carrying the target warehouse code and the login token
 * of the session that makes the switch.
 */
package com.sylavik.k3.wms.model;

/**
 * 切换仓库
 */
public class SettingHouseRequsest {

    /** 仓库编码 */
    private String houseId;
    /** 登录令牌 */
    private String token;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
