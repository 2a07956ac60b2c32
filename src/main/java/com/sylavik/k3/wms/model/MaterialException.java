/*
 * Records a pick exception by taskId, pickitemId and exceptionType, with noPickQty filled in only
 * through its setter.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;

public class MaterialException {

    private String taskId;
    private Long pickitemId;
    private String exceptionType;//"10"外箱拣货异常 ，“20”，内箱拣货异常 "30"零散拣货异常
    private BigDecimal noPickQty;//未拣货数量

    /**
     * Leaves every field null, for code that fills the object through setters.
     */
    public MaterialException() {
    }

    /**
     * Sets three fields only; noPickQty stays null until setNoPickQty is called, so readers of it
     * must handle null.
     */
    public MaterialException(String taskId, Long pickitemId, String exceptionType) {
        this.taskId = taskId;
        this.pickitemId = pickitemId;
        this.exceptionType = exceptionType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Long getPickitemId() {
        return pickitemId;
    }

    public void setPickitemId(Long pickitemId) {
        this.pickitemId = pickitemId;
    }

    /**
     * The type codes are Strings, so they must be compared with equals against text such as "10",
     * not against a number.
     */
    public String getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public BigDecimal getNoPickQty() {
        return noPickQty;
    }

    public void setNoPickQty(BigDecimal noPickQty) {
        this.noPickQty = noPickQty;
    }
}
