/*
 * Lookup result listing the matching WmPo orders; Serializable so the whole response can travel in
 * a Bundle to the chooser screen.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto;

import java.io.Serializable;
import java.util.List;

public class AddInWareOrderResponse implements Serializable {

    private List<WmPo> wmPos;

    public List<WmPo> getWmPos() {
        return wmPos;
    }

    public void setWmPos(List<WmPo> wmPos) {
        this.wmPos = wmPos;
    }

}
