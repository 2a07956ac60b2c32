/*
 * Parameters for submitting receipt with put-away: a print flag, a receiving task id, a type and
 * the container rows.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 收货上架提交参数
 */
public class SubmitInParamDto implements Serializable {

    //打印条码收货
    private Boolean isPrint;
    private Long receTaskId;
    private String type;
    /**
     * Starts as an empty list, so getContainerDtos returns a list that can be appended to
     * directly, unless setContainerDtos replaces it with null.
     */
    private List<ContainerDto> containerDtos = new ArrayList<>();

    /**
     * Leaves isPrint null; the other constructor fixes the flag at creation.
     */
    public SubmitInParamDto() {
    }

    public SubmitInParamDto(Boolean isPrint) {
        this.isPrint = isPrint;
    }

    public Boolean getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(Boolean isPrint) {
        this.isPrint = isPrint;
    }

    public Long getReceTaskId() {
        return receTaskId;
    }

    public void setReceTaskId(Long receTaskId) {
        this.receTaskId = receTaskId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ContainerDto> getContainerDtos() {
        return containerDtos;
    }

    public void setContainerDtos(List<ContainerDto> containerDtos) {
        this.containerDtos = containerDtos;
    }
}
