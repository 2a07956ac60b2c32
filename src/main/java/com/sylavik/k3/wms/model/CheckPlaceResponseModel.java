/*
 * Carries one optional flag, containerManage, and is marked Serializable so instances can go
 * through Java serialization.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

/**
 * @Program: com.sylavik.k3.wms.model
 * @Description: 验证位置的返回值
 */
public class CheckPlaceResponseModel implements Serializable {

    /**
     * As a boxed Boolean, this flag has three states: true, false, or null when never set.
     */
    Boolean containerManage;

    public CheckPlaceResponseModel() {

    }

    public Boolean getContainerManage() {
        return containerManage;
    }

    public void setContainerManage(Boolean containerManage) {
        this.containerManage = containerManage;
    }
}
