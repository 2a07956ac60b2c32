/*
 * Response holder for handover data: a list of HandOverModel entries, a list of container ids, and
 * single string fields for carrier, message, service port, car number and remark.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class HandOverResponse {
    /**
     * Both lists start null and stay null unless set, so callers should check before iterating.
     */
    private List<HandOverModel> list;
    private List<String> containerlist; //ArrayList	String	(0,长度: 32) 容器信息
    private String carrierId;   //String	(0,长度: 32) 运输单位
    private String msg; //String	(0,长度: 32)
    private String serviceportId; //String	(0,长度: 32) 收货单位
    private String carNo; //String	(0,长度: 32) 车牌号
    private String remark; //String	(0,长度: 32) 备注

    public List<HandOverModel> getList() {
        return list;
    }

    public void setList(List<HandOverModel> list) {
        this.list = list;
    }

    public List<String> getContainerlist() {
        return containerlist;
    }

    public void setContainerlist(List<String> containerlist) {
        this.containerlist = containerlist;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getServiceportId() {
        return serviceportId;
    }

    public void setServiceportId(String serviceportId) {
        this.serviceportId = serviceportId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
