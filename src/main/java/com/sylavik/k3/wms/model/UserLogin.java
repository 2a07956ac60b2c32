/*
 * Login result kept as a plain bean. The token and warehouse fields are single values, while
 * areas, owners and menus are lists, with owners held as Factory entities. houseLevel is an
 * Integer rather than an int, so a missing level reads as null, and unboxing it into an int would
 * then throw a NullPointerException.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.dbentity.Factory;
import java.util.List;

/**
 * 登录返回：令牌、仓库、货主、菜单
 */
public class UserLogin {

    /** 登录令牌 */
    private String token;
    /** 仓库编码 */
    private String houseId;
    /** 仓库名称 */
    private String houseName;
    /** 仓库级别 */
    private Integer houseLevel;
    /** 物料识别方式 */
    private String materIdentityMode;
    /** 货区 */
    private List<String> areaList;
    /** 所属货主 */
    private List<Factory> custList;
    /** 菜单权限 */
    private List<String> menuList;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public Integer getHouseLevel() {
        return houseLevel;
    }

    public void setHouseLevel(Integer houseLevel) {
        this.houseLevel = houseLevel;
    }

    public String getMaterIdentityMode() {
        return materIdentityMode;
    }

    public void setMaterIdentityMode(String materIdentityMode) {
        this.materIdentityMode = materIdentityMode;
    }

    public List<String> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<String> areaList) {
        this.areaList = areaList;
    }

    /**
     * Owners are held as Factory entities from the database entity package rather than as codes,
     * unlike areaList and menuList, which are plain strings.
     */
    public List<Factory> getCustList() {
        return custList;
    }

    public void setCustList(List<Factory> custList) {
        this.custList = custList;
    }

    public List<String> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<String> menuList) {
        this.menuList = menuList;
    }
}
