/*
 * Request for reporting a sowing exception: the task id, an exception type string and the
 * per-material exception entries. All three start null. The setter stores the caller's list
 * reference itself, so changes the caller makes to that list afterwards appear in the request.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 播种异常提交
 */
public class BzSubmitAbnormalRequest implements Serializable {

    private String taskId;
    private String exceptionType;
    private List<MaterialExceptionDto> materialExceptionDtos;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public List<MaterialExceptionDto> getMaterialExceptionDtos() {
        return materialExceptionDtos;
    }

    public void setMaterialExceptionDtos(List<MaterialExceptionDto> materialExceptionDtos) {
        this.materialExceptionDtos = materialExceptionDtos;
    }
}
