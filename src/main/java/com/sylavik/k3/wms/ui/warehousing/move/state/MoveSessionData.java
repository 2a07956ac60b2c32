/*
 * Keeps the state of one warehouse move in a single process-wide object: the source and target
 * places and containers, the customer id, the chosen material, the latest container check result
 * and storage batch record, the move items and a list of submit requests. Screens reach it through
 * getInstance and share whatever the other screens have set. The class has no reset method, so
 * each value stays until a setter replaces it, and none of the accessors synchronize.
 */
package com.sylavik.k3.wms.ui.warehousing.move.state;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.CheckContainerResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveItemDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitRequest;
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto;

import java.util.List;

public class MoveSessionData {

    private String sPlaceId, sContainerId, tContainerId, tPlaceId;
    private List<MoveItemDto> moveItems;
    private List<MoveWareSubmitRequest> submitRequests;

    /**
     * This field is package-private, unlike the others, so classes in the state package can read
     * or write it without the accessors.
     */
    MaterialDto material;

    private String custId;

    private CheckContainerResponse checkContainerResponse;
    private WmStorageBatchPropertyDto storageBatchProperty;

    /**
     * The private constructor makes getInstance the only way to get an instance.
     */
    private MoveSessionData() {
    }

    /**
     * The holder class is loaded on the first getInstance call, and the language's class
     * initialization rules create INSTANCE exactly once, even when several threads make that first
     * call at the same time.
     */
    private static class SingletonHolder {
        private final static MoveSessionData INSTANCE = new MoveSessionData();
    }

    public static MoveSessionData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public CheckContainerResponse getCheckContainerResponse() {
        return checkContainerResponse;
    }

    public void setCheckContainerResponse(CheckContainerResponse checkContainerResponse) {
        this.checkContainerResponse = checkContainerResponse;
    }

    public WmStorageBatchPropertyDto getStorageBatchProperty() {
        return storageBatchProperty;
    }

    public void setStorageBatchProperty(WmStorageBatchPropertyDto storageBatchProperty) {
        this.storageBatchProperty = storageBatchProperty;
    }

    public MaterialDto getMaterial() {
        return material;
    }

    public void setMaterial(MaterialDto material) {
        this.material = material;
    }

    public String getSContainerId() {
        return sContainerId;
    }

    public void setSContainerId(String sContainerId) {
        this.sContainerId = sContainerId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getSPlaceId() {
        return sPlaceId;
    }

    public void setSPlaceId(String sPlaceId) {
        this.sPlaceId = sPlaceId;
    }

    public String getTContainerId() {
        return tContainerId;
    }

    public void setTContainerId(String tContainerId) {
        this.tContainerId = tContainerId;
    }

    public String getTPlaceId() {
        return tPlaceId;
    }

    public void setTPlaceId(String tPlaceId) {
        this.tPlaceId = tPlaceId;
    }

    public void setMoveItems(List<MoveItemDto> moveItems) {
        this.moveItems = moveItems;
    }

    public List<MoveWareSubmitRequest> getSubmitRequests() {
        return submitRequests;
    }

    public void setSubmitRequests(List<MoveWareSubmitRequest> submitRequests) {
        this.submitRequests = submitRequests;
    }

}
