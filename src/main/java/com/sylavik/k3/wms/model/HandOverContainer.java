/*
 * Serializable request item that adds or removes one container on a handover. HandleType selects
 * the operation, and the other fields identify the handover, the service port and the container.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

public class HandOverContainer implements Serializable {

    /**
     * 容器信息
     */
    public static final String ADD = "ADD";  //添加
    public static final String DEL = "DEL";  //删除
    /**
     * HandleType is meant to hold ADD or DEL, but the setter accepts any string, so callers should
     * pass those constants rather than literals.
     */
    private String HandleType;  //	String	(1,长度: 3) 固定值;操作类型。新增：ADD。删除：DEL
    /**
     * handoverNo is a Long, so it is null until a handover number is set.
     */
    private Long handoverNo;  //交接单号
    private String serviceportId; //String	(0,长度: 32) 收货单位
    private String containerId; //String	(1,长度: 32) 容器ID

    public String getHandleType() {
        return HandleType;
    }

    public void setHandleType(String handleType) {
        HandleType = handleType;
    }

    public Long getHandoverNo() {
        return handoverNo;
    }

    public void setHandoverNo(Long handoverNo) {
        this.handoverNo = handoverNo;
    }

    public String getServiceportId() {
        return serviceportId;
    }

    public void setServiceportId(String serviceportId) {
        this.serviceportId = serviceportId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
