/*
 * Serializable holder for one list of QueryPickGagherTaskDto, which it keeps as the reference
 * passed to the setter.
 */
package com.sylavik.k3.wms.ui.stockout.pickorderaggregation.dto;

import java.io.Serializable;
import java.util.List;

public class JGetPickTaskNumResponse implements Serializable {

    List<QueryPickGagherTaskDto> queryPickGagherTaskDtos;

    public List<QueryPickGagherTaskDto> getQueryPickGagherTaskDtos() {
        return queryPickGagherTaskDtos;
    }

    public void setQueryPickGagherTaskDtos(List<QueryPickGagherTaskDto> queryPickGagherTaskDtos) {
        this.queryPickGagherTaskDtos = queryPickGagherTaskDtos;
    }
}
