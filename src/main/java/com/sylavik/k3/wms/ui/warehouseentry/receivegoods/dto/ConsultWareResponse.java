/*
 * Holds the list of AssignPlaceDto1 entries returned under referencePlaceResultDtos.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.util.List;

public class ConsultWareResponse {
    /**
     * The field is public as well as exposed by accessors, so it can be read or replaced directly;
     * it is null until set.
     */
    public List<AssignPlaceDto1> referencePlaceResultDtos;

    public List<AssignPlaceDto1> getReferencePlaceResultDtos() {
        return referencePlaceResultDtos;
    }

    public void setReferencePlaceResultDtos(List<AssignPlaceDto1> referencePlaceResultDtos) {
        this.referencePlaceResultDtos = referencePlaceResultDtos;
    }
}
