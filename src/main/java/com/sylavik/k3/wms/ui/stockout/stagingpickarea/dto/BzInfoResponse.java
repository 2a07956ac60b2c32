/*
 * Wraps the staging area's task info as one list of PickDistributeContainerInfoDto, taken from the
 * sowing package so both screens share that element type; the list starts null.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto;

import com.sylavik.k3.wms.ui.stockout.sowing.dto.PickDistributeContainerInfoDto;
import java.io.Serializable;
import java.util.List;

/**
 * 暂存区任务信息
 */
public class BzInfoResponse implements Serializable {

    private List<PickDistributeContainerInfoDto> containerInfo;

    public List<PickDistributeContainerInfoDto> getContainerInfo() {
        return containerInfo;
    }

    public void setContainerInfo(List<PickDistributeContainerInfoDto> containerInfo) {
        this.containerInfo = containerInfo;
    }
}
