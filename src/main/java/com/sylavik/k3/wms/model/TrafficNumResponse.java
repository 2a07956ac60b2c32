/*
 * Wraps the list of handover boxes returned for a traffic number lookup.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class TrafficNumResponse {


    /**
     * Null until setHandoverBoxDtos is called.
     */
    private List<HandoverBoxDto> handoverBoxDtos;

    public List<HandoverBoxDto> getHandoverBoxDtos() {
        return handoverBoxDtos;
    }

    public void setHandoverBoxDtos(List<HandoverBoxDto> handoverBoxDtos) {
        this.handoverBoxDtos = handoverBoxDtos;
    }
}
