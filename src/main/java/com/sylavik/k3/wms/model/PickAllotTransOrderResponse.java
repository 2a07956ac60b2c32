/*
 * Wraps a list of PickAllotDto rows in one package-private field; the getter returns that same
 * list, null until set.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class PickAllotTransOrderResponse {
    List<PickAllotDto> pickAllotDtos;

    public List<PickAllotDto> getPickAllotDtos() {
        return pickAllotDtos;
    }

    public void setPickAllotDtos(List<PickAllotDto> pickAllotDtos) {
        this.pickAllotDtos = pickAllotDtos;
    }
}
