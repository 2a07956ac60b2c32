/*
 * Carries a list of containers, each a NoPutawayContainer with its own detail lines. It is
 * Serializable, so it can be passed whole, and each element in the list must serialize too.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

import java.io.Serializable;
import java.util.List;

public class CheckPutawayIdOutParam implements Serializable {
    /**
     * Package-private with no initial value, so it is null until set.
     */
    List<NoPutawayContainer> putawayDetailGroupByContainerIdDtos;

    public List<NoPutawayContainer> getPutawayDetailGroupByContainerIdDtos() {
        return putawayDetailGroupByContainerIdDtos;
    }

    public void setPutawayDetailGroupByContainerIdDtos(List<NoPutawayContainer> putawayDetailGroupByContainerIdDtos) {
        this.putawayDetailGroupByContainerIdDtos = putawayDetailGroupByContainerIdDtos;
    }
}
