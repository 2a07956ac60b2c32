/*
 * Request body carrying the pinxiang code to be checked; checkPinxiangCode sets it as a
 * BaseRequest's data.
 */
package com.sylavik.k3.wms.ui.warehouseentry.lcl.dto;

import java.io.Serializable;

public class CheckPxCodeRequest implements Serializable {

    String pinxiangCode;

    public String getPinxiangCode() {
        return pinxiangCode;
    }

    public void setPinxiangCode(String pinxiangCode) {
        this.pinxiangCode = pinxiangCode;
    }
}
