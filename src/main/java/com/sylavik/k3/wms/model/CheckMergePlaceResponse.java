/*
 * Response carrying a list of container numbers; the list stays null until setContainerList is
 * called.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 库位合并：源库位上的容器
 */
public class CheckMergePlaceResponse {

    /** 源库位上的容器 */
    private List<String> containerList;

    public List<String> getContainerList() {
        return containerList;
    }

    public void setContainerList(List<String> containerList) {
        this.containerList = containerList;
    }
}
