/*
 * Carries one move submission: the source place and container, the target place and container, the
 * customer id and name, and the list of MoveItemDto lines to move. MoveSessionData can keep a list
 * of these requests.
 */
package com.sylavik.k3.wms.ui.warehousing.move.dto;

import java.io.Serializable;
import java.util.List;

public class MoveWareSubmitRequest implements Serializable {

    private String sPlaceId, sContainerId, tContainerId, tPlaceId;

    private String custId, custName;
    private List<MoveItemDto> moveItemDtos;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * These accessor names keep the field's lower-case first letter after get and set, as in
     * getsPlaceId, while MoveSessionData names the same values getSPlaceId. Renaming either one
     * changes what tools that derive property names from accessors see.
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

    public void setMoveItemDtos(List<MoveItemDto> moveItemDtos) {
        this.moveItemDtos = moveItemDtos;
    }
}
