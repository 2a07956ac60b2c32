/*
 * Reports the result of a container scan: whether the scanned code exists, the container status
 * and category codes, and whether the container is virtual.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

public class ScanContainerResponse implements Serializable {
    /**
     * 扫码条码是否存在成功
     */
    private Boolean isExist;
    //容器状态
    private String containerStatus;
    //容器类别
    private String containerSort;
    //是否虚拟容器
    private boolean isVirtual;


    /**
     * Wrapper Boolean, so null means not set rather than not found; the getter and setter name the
     * bean property exist, not isExist.
     */
    public Boolean getExist() {
        return isExist;
    }

    public void setExist(Boolean exist) {
        isExist = exist;
    }

    public String getContainerStatus() {
        return containerStatus;
    }

    public void setContainerStatus(String containerStatus) {
        this.containerStatus = containerStatus;
    }

    public String getContainerSort() {
        return containerSort;
    }

    public void setContainerSort(String containerSort) {
        this.containerSort = containerSort;
    }

    /**
     * Primitive, so it stays false until setVirtual(true) is called.
     */
    public boolean isVirtual() {
        return isVirtual;
    }

    public void setVirtual(boolean virtual) {
        isVirtual = virtual;
    }
}
