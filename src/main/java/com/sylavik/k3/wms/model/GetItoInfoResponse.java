/*
 * Serializable response that describes one transfer order between two owners. It holds the order
 * status, the source and target owner ids and names, and the owner-material list. It also holds
 * the transfer lines, their pick locations and per-line configuration data. These are separate
 * collections, and no index or key in this class links a pick location or configuration entry to a
 * particular line.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取调拨单信息请求的响应
 */
public class GetItoInfoResponse implements Serializable {

    /**
     * 订单状态
     */
    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Declared as List, while the other three collections are ArrayList, whose setters accept only
     * ArrayList instances.
     */
    private List<CustMaterialDto> custMaterialDtos;

    /**
     * 转出货主id
     */
    private String sCustId;
    /**
     * 转入货主id
     */
    private String tCustId;

    /**
     * 转出货主名称
     */
    private String sCustName;
    /**
     * 转入货主名称
     */
    private String tCustName;

    /**
     * The transfer lines stay null until set, like every collection in this response.
     */
    private ArrayList<InnertransItem> wmInnertransItems;

    /**
     * 移库单拣货位信息
     */
    private ArrayList<PickPlace> pickPlaceDtos;

    /**
     * 移库单配置信息
     */
    private ArrayList<InnertransItemConfigData> itoItemConfigDatas;

    public List<CustMaterialDto> getCustMaterialDtos() {
        return custMaterialDtos;
    }

    public void setCustMaterialDtos(List<CustMaterialDto> custMaterialDtos) {
        this.custMaterialDtos = custMaterialDtos;
    }

    public String getsCustId() {
        return sCustId;
    }

    public void setsCustId(String sCustId) {
        this.sCustId = sCustId;
    }

    public String gettCustId() {
        return tCustId;
    }

    public void settCustId(String tCustId) {
        this.tCustId = tCustId;
    }

    public String getsCustName() {
        return sCustName;
    }

    public void setsCustName(String sCustName) {
        this.sCustName = sCustName;
    }

    public String gettCustName() {
        return tCustName;
    }

    public void settCustName(String tCustName) {
        this.tCustName = tCustName;
    }

    public ArrayList<InnertransItem> getWmInnertransItems() {
        return wmInnertransItems;
    }

    public void setWmInnertransItems(ArrayList<InnertransItem> wmInnertransItems) {
        this.wmInnertransItems = wmInnertransItems;
    }

    public ArrayList<PickPlace> getPickPlaceDtos() {
        return pickPlaceDtos;
    }

    public void setPickPlaceDtos(ArrayList<PickPlace> pickPlaceDtos) {
        this.pickPlaceDtos = pickPlaceDtos;
    }

    public void setItoItemConfigDatas(ArrayList<InnertransItemConfigData> itoItemConfigDatas) {
        this.itoItemConfigDatas = itoItemConfigDatas;
    }

    public ArrayList<InnertransItemConfigData> getItoItemConfigDatas() {
        return itoItemConfigDatas;
    }
}
