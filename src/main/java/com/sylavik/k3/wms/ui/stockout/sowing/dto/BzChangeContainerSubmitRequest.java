/*
 * Serializable request carrying two place/container id pairs, one with the s prefix and one with
 * the t prefix, plus the list of move items. Every field is stored and returned as given. Nothing
 * checks that the two pairs differ or that the list is non-empty.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.dto;

import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveItemDto;

import java.io.Serializable;
import java.util.List;

public class BzChangeContainerSubmitRequest implements Serializable {
    private String sPlaceId;
    private String sContainerId;
    private String tPlaceId;
    private String tContainerId;
    private List<MoveItemDto> moveItemDtos;

    /**
     * Accessor names keep the one-letter lower-case prefix right after get or set, as in
     * getsPlaceId, matching the field names.
     */
    public String getsPlaceId() {
        return sPlaceId;
    }

    public void setsPlaceId(String sPlaceId) {
        this.sPlaceId = sPlaceId;
    }

    public String getsContainerId() {
        return sContainerId;
    }

    public void setsContainerId(String sContainerId) {
        this.sContainerId = sContainerId;
    }

    public String gettPlaceId() {
        return tPlaceId;
    }

    public void settPlaceId(String tPlaceId) {
        this.tPlaceId = tPlaceId;
    }

    public String gettContainerId() {
        return tContainerId;
    }

    public void settContainerId(String tContainerId) {
        this.tContainerId = tContainerId;
    }

    public List<MoveItemDto> getMoveItemDtos() {
        return moveItemDtos;
    }

    /**
     * Stores the reference as passed, so later changes the caller makes to the list show through
     * this request.
     */
    public void setMoveItemDtos(List<MoveItemDto> moveItemDtos) {
        this.moveItemDtos = moveItemDtos;
    }
}
