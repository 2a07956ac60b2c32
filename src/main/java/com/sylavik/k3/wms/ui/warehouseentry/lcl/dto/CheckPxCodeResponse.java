/*
 * Response stating whether the pinxiang code sent in a CheckPxCodeRequest already exists.
 */
package com.sylavik.k3.wms.ui.warehouseentry.lcl.dto;

import java.io.Serializable;

public class CheckPxCodeResponse implements Serializable {

    Boolean isExists;

    public Boolean getExists() {
        return isExists;
    }

    public void setExists(Boolean exists) {
        isExists = exists;
    }
}
