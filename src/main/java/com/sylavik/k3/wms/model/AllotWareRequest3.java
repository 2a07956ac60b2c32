/*
 * Request holder that pairs one containerId with a flat AllotWareDto list and a list of
 * AllotWareDto2 groups named excludeDtoList. All fields start null and are filled through setters.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class AllotWareRequest3 {


    private String containerId;

    private List<AllotWareDto> assignPlaceItemDtos;
    private List<AllotWareDto2> excludeDtoList;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public List<AllotWareDto> getAssignPlaceItemDtos() {
        return assignPlaceItemDtos;
    }

    public void setAssignPlaceItemDtos(List<AllotWareDto> assignPlaceItemDtos) {
        this.assignPlaceItemDtos = assignPlaceItemDtos;
    }

    public List<AllotWareDto2> getExcludeDtoList() {
        return excludeDtoList;
    }

    public void setExcludeDtoList(List<AllotWareDto2> excludeDtoList) {
        this.excludeDtoList = excludeDtoList;
    }
}
