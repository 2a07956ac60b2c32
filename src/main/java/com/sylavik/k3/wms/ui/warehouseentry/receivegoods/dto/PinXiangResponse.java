/*
 * Wraps a list of PinxiangInfoDto; the field has no initializer, so getPinxiangInfoDtos returns
 * null until the setter runs.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.util.List;

public class PinXiangResponse {

    private List<PinxiangInfoDto> pinxiangInfoDtos;
    public List<PinxiangInfoDto> getPinxiangInfoDtos() {
        return pinxiangInfoDtos;
    }
    public void setPinxiangInfoDtos(List<PinxiangInfoDto> pinxiangInfoDtos) {
        this.pinxiangInfoDtos = pinxiangInfoDtos;
    }

}
